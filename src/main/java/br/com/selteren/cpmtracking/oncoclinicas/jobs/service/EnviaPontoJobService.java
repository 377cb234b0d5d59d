/*
 * Sends pending point records through SyncMovimentacao as a scheduled job, keeping its own static
 * run flags and a retry counter stored through SharedUtils. A start is skipped while isRun reports
 * an active, non-stale run. When online the sync runs; when offline it goes straight to
 * rescheduling. agendarServico saves the counter, clears the flags, and then either calls
 * ServiceUtils.verificaPontos again or, after more than five failures, resets the counter and sets
 * a five-minute PontoReceiver alarm.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.api.SyncMovimentacao;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver.PontoReceiver;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

public class EnviaPontoJobService extends JobService {
    protected static final String TAG = "_MPS_JOB";
    private SharedUtils sp;
    /**
     * Consecutive failure count, persisted with setTentativasMov so it survives between runs.
     */
    private int mTentativas;

    /**
     * Static state seen by every instance of this class; it is separate from the flags in
     * EnviaFotoJobService.
     */
    public static boolean isRunning= false;
    public static String isRunningTime;
    public static int limitMinute = 5;

    @Override
    public boolean onStartJob(JobParameters params) {

        if(!isRun()){
            isRunning = true;
            isRunningTime = Utils.getDataHoraAtual();

            showLog("Inicando Envio Pontos");
            sp = new SharedUtils(getApplicationContext());
            // Starts from the stored failure count, so failures add up across separate job runs.
            mTentativas = sp.getTentativasMov();

            // Offline passes 99, which is always above the limit of 5, so the alarm path is taken
            // immediately.
            if(Utils.isOnline(getApplicationContext())){
                syncPontos();
            }else {
                //nao possui internet mas reimplementa o servico de jobschedule
                agendarServico(99);
            }
        }else{
            showLog("Serviço sync pontos já está em execução!!!");
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        finalizarJobService();
        return false;
    }

    /**
     * Verifica se o job ja esta rodando para nao iterar duas vezes
     * @return boolean
     */
    public static boolean isRun(){

        // Same staleness rule as the photo job: a run older than limitMinute minutes is forgotten,
        // so a run that never reached agendarServico blocks new starts for about five minutes at
        // most.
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

    private void syncPontos() {

        new SyncMovimentacao(getApplicationContext(), new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {

                // Each progress callback refreshes the timestamp so an active sync is not reset by
                // isRun.
                isRunningTime= Utils.getDataHoraAtual();
                showLog("Sincronizando Ponto");

            }

            @Override
            public void onFinish(Bundle bundle) {
                // Any status other than 0 resets the counter; 0 or a missing status adds one
                // failure.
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
        sp.setTentativasMov(mTentativas);
    }

    /**
     * The order matters: the counter is saved first, and the flags are cleared before
     * verificaPontos, so a new run can start.
     */
    private void agendarServico(int nTentativas) {
        mTentativas = nTentativas;

        registrarTentativas();

        showLog("Finalizando Envio Pontos");
        finalizarJobService();

        // For example, 2 stored failures plus a new one gives 3, so it retries now; 6 resets to 0
        // and waits 5 minutes.
        if(mTentativas <= 5){
            ServiceUtils.verificaPontos(getApplicationContext());
        }else {
            showLog("Pontos - Segurar Chamada do serviço por 5 minutos ("+nTentativas+")");
            mTentativas = 0;
            registrarTentativas();

            ServiceUtils.setAlarme(getApplicationContext(), limitMinute, "ALARME_PONTO",
                    PontoReceiver.class, ServiceUtils.ID_ALARME_PONTO);
        }

        stopSelf();
    }
}
