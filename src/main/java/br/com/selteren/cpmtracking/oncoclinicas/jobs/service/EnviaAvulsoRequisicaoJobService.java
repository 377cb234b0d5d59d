/*
 * Sends pending one-off requisitions through SyncRequisicaoAvulsa and chooses when the next
 * attempt runs, with a failure counter persisted in SharedUtils. Static isRunning and
 * isRunningTime, independent of the other services' copies, stop a second run from starting while
 * isRun reports true. Being offline and the sync's onFinish both go to agendarServico. It clears
 * the flag, then either calls ServiceUtils.verificaAvulsoRequisicoes at once or, once the count
 * exceeds five, resets it and arms an alarm for AvulsoRequisicaoReceiver.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.api.ListenerOnExecute;
import br.com.selteren.cpmtracking.oncoclinicas.api.SyncRequisicaoAvulsa;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver.AvulsoRequisicaoReceiver;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

public class EnviaAvulsoRequisicaoJobService extends JobService {

    protected static final String TAG = "_MPS_JOB";
    public static boolean isRunning;
    public static String isRunningTime;

    /**
     * Staleness window for isRun in minutes, and the delay given to setAlarme when retries are
     * exhausted.
     */
    public static int limitMinute = 5;
    private SharedUtils sp;
    /**
     * Failure count, read from SharedUtils at start and saved again by registrarTentativas.
     */
    private int mTentativas;

    @Override
    public boolean onStartJob(JobParameters params) {

        if (!isRun()) {
            isRunning = true;
            isRunningTime = Utils.getDataHoraAtual();
            showLog("Inicando Envios de Requisições");

            sp = new SharedUtils(getApplicationContext());
            mTentativas = sp.getTentativasReq();

            if (Utils.isOnline(getApplicationContext())) {
                sync();
            } else {
                // 99 always exceeds 5, so an offline start resets the counter and waits for the
                // alarm.
                agendarServico(99);
            }
        } else {
            showLog("Serviço sync requisição já está em execução!!!");
        }
        // The scheduler sees the job as finished on return; isRunning is what tells later starts
        // that a sync is under way.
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

        // Example with limitMinute 5: 5 minutes since the mark keeps the flag, while 6 clears it.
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

    private void sync(){
        SyncRequisicaoAvulsa syncRequisicaoAvulsa = new SyncRequisicaoAvulsa(getApplicationContext(), new ListenerOnExecute() {
            @Override
            public void onLoading(Bundle bundle) {
                // Each progress report moves the timestamp forward, so a sync that keeps reporting
                // is never treated as stale.
                isRunningTime = Utils.getDataHoraAtual();
                showLog("Sincronizando Requisição");
            }

            @Override
            public void onFinish(Bundle bundle) {
                int status = bundle.getInt("status", 0);

                // A missing status defaults to 0 and is a failure; any non-zero status resets the
                // counter.
                if (status == 0) {
                    agendarServico(++mTentativas);
                } else {
                    agendarServico(0);
                }
            }
        });
        syncRequisicaoAvulsa.run();
    }

    private void registrarTentativas(){
        sp.setTentativasReq(mTentativas);
    }

    private void agendarServico(int tentativas){
        mTentativas = tentativas;
        registrarTentativas();

        showLog("Finalizando Envio Requisição");
        finalizarJobService();

        // Example: a count of 3 after a failure becomes 4 and calls verificaAvulsoRequisicoes
        // again, while 6 is reset to 0 and the alarm is set with limitMinute.
        if (mTentativas <= 5) {
            ServiceUtils.verificaAvulsoRequisicoes(getApplicationContext());
        } else {
            showLog("Requisição - Segurar Chamada do serviço por 5 minutos (" + tentativas + ")");
            mTentativas = 0;
            registrarTentativas();
            ServiceUtils.setAlarme(getApplicationContext(), limitMinute, "ALARME_AVULSO_REQUISICAO", AvulsoRequisicaoReceiver.class, ServiceUtils.ID_ALARME_AVULSO_REQUISICAO);
        }
        // Reached on both branches, after the flag has been cleared and the counter saved.
        stopSelf();
    }
}
