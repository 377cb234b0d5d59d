/*
 * Sends pending signatures through SyncAssinatura and decides when the next attempt happens,
 * keeping a failure counter in SharedUtils. A static running flag and timestamp, separate from
 * BaseJobService's, block overlapping runs: onStartJob proceeds only when isRun is false. onFinish
 * and the offline branch both lead to agendarServico, which clears the flag and then either calls
 * ServiceUtils.verificaAssinaturas again or, past five failures, resets the counter and sets an
 * alarm.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.api.SyncAssinatura;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver.AssinaturaReceiver;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

public class EnviaAssinaturaJobService extends JobService {

    protected static final String TAG = "_MPS_JOB";
    /**
     * Minutes after which isRun treats the flag as stale, and also the delay passed to setAlarme
     * once retries run out.
     */
    public static int limitMinute = 5;
    public static boolean isRunning;
    public static String isRunningTime;

    private SharedUtils sp;
    /**
     * Failure count for this run, loaded from SharedUtils and written back to it.
     */
    private int mTentativas;

    @Override
    public boolean onStartJob(JobParameters params) {

        if (!isRun()) {
            isRunning = true;
            isRunningTime = Utils.getDataHoraAtual();
            showLog("Inicando Envio de Assinaturas");

            sp = new SharedUtils(getApplicationContext());
            mTentativas = sp.getTentativasAssinatura();

            if (Utils.isOnline(getApplicationContext())) {
                syncAssinaturas();
            } else {
                // 99 is above the limit of 5, so being offline goes straight to the alarm path,
                // with the counter reset.
                agendarServico(99);
            }
        } else {
            showLog("Serviço sync assinatura já está em execução!!!");
        }

        // Returns false, so the scheduler treats the job as done; only isRunning marks a sync as
        // still in progress.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        finalizarJobService();
        return false;
    }

    public static boolean isRun() {
        int diferencaEmMinutos = 0;
        if (isRunningTime != null) {
            diferencaEmMinutos = Utils.difDateInMinute(isRunningTime);
            showLog("Ultima Execução: " + isRunningTime + " (" + diferencaEmMinutos + ")");
        }

        // Example with limitMinute 5: a mark 6 minutes old is cleared and isRun returns false.
        if (isRunningTime == null || diferencaEmMinutos > limitMinute) {
            isRunning = false;
            isRunningTime = null;
        }

        return isRunning;
    }

    protected void finalizarJobService() {
        isRunning = false;
        isRunningTime = null;
    }

    protected static void showLog(String mensagem) {
        Log.d(TAG, mensagem);
    }

    private void syncAssinaturas(){
        SyncAssinatura syncAssinatura = new SyncAssinatura(getApplicationContext(), new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {
                // Refreshing the timestamp on each progress report keeps isRun true during a long
                // sync.
                isRunningTime = Utils.getDataHoraAtual();
                showLog(bundle.getString("mensagem","Sincronizando"));
            }

            @Override
            public void onFinish(Bundle bundle) {
                int status = bundle.getInt("status", 0);

                // A missing status reads as 0 and counts as a failure; any other value sets the
                // counter back to 0.
                if (status == 0) {
                    agendarServico(++mTentativas);
                } else {
                    agendarServico(0);
                }
            }
        });
        syncAssinatura.run();
    }

    private void registrarTentativas(){
        sp.setTentativasAssinatura(mTentativas);
    }

    private void agendarServico(int tentativas){
        mTentativas = tentativas;
        registrarTentativas();

        showLog("Finalizando Envio de Assinaturas");
        finalizarJobService();

        // Example: a stored count of 5 plus one failure gives 6, so the counter returns to 0 and
        // the alarm for AssinaturaReceiver is set with limitMinute; counts up to 5 call
        // ServiceUtils.verificaAssinaturas directly.
        if (mTentativas <= 5) {
            ServiceUtils.verificaAssinaturas(getApplicationContext());
        } else {
            showLog("Assinatura - Segurar Chamada do serviço por 5 minutos (" + tentativas + ")");
            mTentativas = 0;
            registrarTentativas();
            ServiceUtils.setAlarme(getApplicationContext(), limitMinute, "ALARME_ASSINATURA", AssinaturaReceiver.class, ServiceUtils.ID_ALARME_ASSINATURA);
        }
        // Follows both branches, after the flag has already been cleared.
        stopSelf();
    }

}
