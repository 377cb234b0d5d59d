/*
 * Uploads pending photos as a scheduled job and uses static flags, shared by every instance of the
 * class, to keep two runs from overlapping. onStartJob checks isRun, stamps the start time and
 * loads the stored retry counter. When online it starts SyncFotos; when offline it goes straight
 * to agendarServico. The SyncFotos listener refreshes the timestamp on progress and, on finish,
 * passes an incremented or reset counter to agendarServico. That method saves the counter, clears
 * the flags, and then either re-triggers the photo check or, after more than five failures, sets a
 * five-minute alarm handled by FotoReceiver.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.api.SyncFotos;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver.FotoReceiver;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

/**
 *  utilizado para enviar foto para o servidor
 */
public class EnviaFotoJobService extends JobService {

    protected static final String TAG = "_MPS_JOB";
    /**
     * Count of consecutive failed uploads, read from SharedUtils at start and written back by
     * registrarTentativas so it carries over between runs.
     */
    private int mTentativas;
    private SharedUtils sp;

    /**
     * Static, so a second instance started while a run is in progress sees it and backs off in
     * onStartJob.
     */
    public static boolean isRunning= false;
    /**
     * Start time or last progress time from Utils.getDataHoraAtual; null means no run is recorded.
     */
    public static String isRunningTime;
    /**
     * Used both as the staleness cutoff in isRun and as the alarm delay in agendarServico.
     */
    public static int limitMinute = 5;

    @Override
    public boolean onStartJob(JobParameters params) {

        if(!isRun()){
            isRunning = true;
            isRunningTime = Utils.getDataHoraAtual();
            showLog("Inicando Envio de fotos");
            sp = new SharedUtils(getApplicationContext());
            mTentativas = sp.getTentativasFotoObjeto();

            // Offline, the counter is set to 99, which is above 5, so agendarServico skips the
            // immediate retry, resets the counter to 0 and arms the five-minute alarm.
            if(Utils.isOnline(getApplicationContext())){
                syncFotos();
            }else {
                //nao possui internet mas reimplementa o servico de jobschedule
                agendarServico(99);
            }
        }else{
            showLog("Serviço sync foto já está em execução!!!");
        }
        // Returning false tells JobScheduler the job is done; the next run is requested from
        // agendarServico instead.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Clears the shared flags so the next start is not rejected.
        finalizarJobService();
        return false;
    }

    /**
     * Verifica se o job ja esta rodando para nao iterar duas vezes
     * @return boolean
     */
    public static boolean isRun(){

        // A recorded run counts as stale once its age passes limitMinute: if Utils.difDateInMinute
        // reports 7 with a limit of 5, both flags are cleared and false is returned, while a value
        // of exactly 5 still reports running.
        int minutes =0;
        if(isRunningTime != null){
            minutes = Utils.difDateInMinute(isRunningTime);
            showLog("Ultima Execução: "+ isRunningTime +" ("+minutes+")");
        }

        // caso haja mais de 5 minutos sera zerado as variaveis de finalizar
        if(isRunningTime == null
                || minutes > limitMinute) {
            isRunning= false;
            isRunningTime = null;
        }

        return isRunning;
    }

    protected void finalizarJobService() {
        isRunning= false;
        isRunningTime = null;
    }

    protected static void showLog(String mensagem) {
        Log.d(TAG, mensagem);
    }

    private void syncFotos() {

        new SyncFotos(getApplicationContext(), new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {
                // Refreshing the timestamp on each progress callback keeps a long upload from
                // being treated as stale by isRun.
                isRunningTime= Utils.getDataHoraAtual();
                showLog(bundle.getString("mensagem", "Sincronizando"));
            }

            @Override
            public void onFinish(Bundle bundle) {
                // A missing status reads as 0, so it counts as a failure.
                int status = bundle.getInt("status", 0);

                if(status == 0){
                    agendarServico(++mTentativas);
                }else{
                    agendarServico(0);
                }
            }
        }).run();
    }

    private void registrarTentativas(){
        sp.setTentativasFotoObjeto(mTentativas);
    }

    /**
     * The flags are cleared before ServiceUtils is called, so a run triggered from here is not
     * turned away by isRun.
     */
    private void agendarServico(int nTentativas) {
        mTentativas = nTentativas;

        registrarTentativas();
        showLog("Agendar Servico: Tentativas "+mTentativas);

        finalizarJobService();

        // Up to 5 failures retry right away. For example, a counter of 5 that fails becomes 6,
        // takes the alarm branch, is reset to 0, and waits limitMinute minutes.
        if(mTentativas <= 5){
            ServiceUtils.verificaFotosObjetos(getApplicationContext());
        }else {
            showLog("Foto - Segurar Chamada do serviço por 5 minutos ("+nTentativas+")");
            mTentativas = 0;
            registrarTentativas();

            ServiceUtils.setAlarme(getApplicationContext(), limitMinute, "ALARME_FOTOS",
                    FotoReceiver.class, ServiceUtils.ID_ALARME_FOTOS);
        }

        stopSelf();
    }
}
