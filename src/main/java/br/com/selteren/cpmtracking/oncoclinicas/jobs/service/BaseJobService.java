/*
 * Keeps a static running flag and its start time, shared by every instance in the process.
 * onStartJob sets both and returns false, so the scheduler sees no pending work, while onStopJob
 * and finalizarJobService clear them. isRun drops the mark once Utils.difDateInMinute reports more
 * than limitMinute minutes, so a mark that is never cleared counts as running only for that
 * window.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

public class BaseJobService extends JobService {

    protected static final String TAG = "_MPS_JOB";
    public static int limitMinute = 5;

    protected static boolean isRunning;
    protected static String isRunningTime;

    @Override
    public boolean onStartJob(JobParameters params) {
        isRunning = true;
        isRunningTime = Utils.getDataHoraAtual();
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
            showLog("Ultima Execução: " + isRunningTime);
        }

        // Example with limitMinute 5: a difference of 5 still returns the stored flag, while 6
        // resets it and returns false.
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
}
