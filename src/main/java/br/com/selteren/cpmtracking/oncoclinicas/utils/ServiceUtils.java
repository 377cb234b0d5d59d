/*
 * Sets the alarms and JobScheduler jobs that drive background sending of points, photos,
 * signatures, positions, location history and requests. verificarTodosJobs runs each verifica
 * method on a worker thread; each skips its job when it is already running, counts pending rows
 * and schedules the send job only when that count is above zero. The ID constants serve as alarm
 * request codes and as job ids, so two equal ids would make one schedule replace another.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Log;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.historico_localizacao.HistoricoLocalizacao;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.posicao.PosicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaAssinaturaJobService;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaAvulsoRequisicaoJobService;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaFotoJobService;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaPontoJobService;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.HistoricoLocalizacaoJobService;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.PosicaoJobService;

import java.util.Calendar;

public class ServiceUtils {

    /**
     * Suffixes appended to the projectPackage string to build each alarm's broadcast action below
     * API 26.
     */
    public static final String NAME_ALARME_PONTO = "ALARME_PONTO",
                               NAME_ALARME_FOTOS = "ALARME_FOTOS",
                               NAME_ALARME_ASSINATURA = "ALARME_ASSINATURA",
                               NAME_ALARME_POSICAO = "ALARME_POSICAO",
                               NAME_ALARME_HISTORICO_LOCAL = "ALARME_HISTORICO_LOCAL",
                               NAME_ALARME_AVULSO_REQUISICAO = "ALARME_AVULSO_REQUISICAO";

    public static final int ID_ALARME_PONTO = 1,
                            ID_ALARME_FOTOS = 2,
                            ID_ALARME_ASSINATURA = 3,
                            ID_ALARME_POSICAO = 4,
                            ID_ALARME_HISTORICO_LOCAL = 12,
                            ID_ALARME_AVULSO_REQUISICAO = 13;
    /** Request code of the ALARME_DADOS alarm and id of the DadosJobService job. */
    public static final int ID_ALARME_DADOS = 0;

    /**
     * periodo is in minutes, e.g. 5 gives 300000 ms. Below API 26 a repeating alarm starting 3
     * seconds from now is set once, and later calls find it through the FLAG_NO_CREATE lookup and
     * do nothing. From API 26 on each call sets one exact alarm at now plus the interval, with an
     * explicit intent to receiverClass; FLAG_UPDATE_CURRENT makes a new call replace the pending
     * alarm with the same idAlarme.
     */
    public static void setAlarme(Context context, long periodo, String nameAlarme, Class receiverClass, int idAlarme) {
        long timerNow  = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, 3);

        // periodo em minutos
        long intervaloMillis = 60000L*periodo;
        long horarioDisparo = timerNow+intervaloMillis;

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent;
        PendingIntent broadcast;
        boolean temAlarm;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The lookup intent must match the one created below in action and request code, or
            // the existing alarm would not be found and another would be set.
            temAlarm = PendingIntent.getBroadcast(context, idAlarme, new Intent(context.getResources().getString(R.string.projectPackage) + "." + nameAlarme), PendingIntent.FLAG_NO_CREATE) != null;
            if (!temAlarm) {
                Log.d("AlarmeDados", "Iniciando alarme");
                alarmIntent = new Intent(context.getResources().getString(R.string.projectPackage) + "." + nameAlarme);
                broadcast = PendingIntent.getBroadcast(context, idAlarme, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intervaloMillis, broadcast);
            }
        }else{
            Log.d("SDK", "Oreo+");
            Log.d("setAlarme", "Iniciando alarme pacote: "+nameAlarme);
            // setExactAndAllowWhileIdle fires once, also during Doze, so this branch does not
            // repeat by itself.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, horarioDisparo, PendingIntent.getBroadcast(context, idAlarme, new Intent(context, receiverClass), PendingIntent.FLAG_UPDATE_CURRENT) );
        }
    }

    /**
     * Request code 0 and the ALARME_DADOS action identify this alarm; the package lets it reach
     * DadosReceiver from API 26 on, as manifest receivers get no implicit broadcasts. The repeat
     * interval is 180000 ms.
     */
    public static void setAlarmeDados(Context context) {
        // Alarme repetido a cada 3 minutos, iniciando 3 segundos após agora.
        long intervaloTresMinutos  = 3*60*1000;
        long timerNow  = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.SECOND, 3);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent;
        PendingIntent broadcast;
        // The lookup carries the same setPackage as the intent created below, since intent
        // matching compares the package too.
        boolean temAlarm = PendingIntent.getBroadcast(context, ID_ALARME_DADOS, new Intent(context.getResources().getString(R.string.projectPackage) + ".ALARME_DADOS" ).setPackage(context.getPackageName()), PendingIntent.FLAG_NO_CREATE) != null;
        if (!temAlarm) {
            Log.d("AlarmeDados", "Iniciando alarme");
            alarmIntent = new Intent(context.getResources().getString(R.string.projectPackage) + ".ALARME_DADOS" ).setPackage(context.getPackageName());
            broadcast = PendingIntent.getBroadcast(context, ID_ALARME_DADOS, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intervaloTresMinutos, broadcast);
        }
    }

    /**
     * Minimum latency and override deadline are both 1 ms, so the job runs almost at once.
     * requestCode is the job id, and scheduling an id already pending replaces that job.
     */
    public static void scheduleJob(Context context, Class jobServiceClass, PersistableBundle persistableBundle, int requestCode){
        ComponentName componentName = new ComponentName(context, jobServiceClass);
        JobInfo.Builder builder    = new JobInfo.Builder(requestCode, componentName);
        builder.setMinimumLatency(1);
        builder.setOverrideDeadline(1);
        if(persistableBundle!=null)
            builder.setExtras(persistableBundle);
        JobScheduler jobScheduler  = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    /**
     * Compares the fully qualified class name with each service ActivityManager reports; false
     * when none matches.
     */
    public static boolean isMyServiceRunning(Context context, Class serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE para não limitar a quantidade de serviços listados
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void verificarTodosJobs(Context context){
        // The counts query the database, so they run off the calling thread, one after another in
        // this order.
        new Thread(() -> {
            verificaPontos(context);
            verificaAssinaturas(context);
            verificaFotosObjetos(context);
            verificaPosicoes(context);
            verificaHistoricoLocalizacao(context);
            verificaAvulsoRequisicoes(context);
        }).start();
    }

    /**
     * The three values go unchanged to the count query, which uses them to select the pending
     * points.
     */
    public static void verificaPontos(Context context){
        if(!EnviaPontoJobService.isRun()) {
            int updateOnly = -1;
            int updateAndSync = 5;
            int searchMax = 100;
            int qtdPt = PontoModel.countPontosBySituacaoSincronizar(context, updateOnly, updateAndSync, searchMax);
            if (qtdPt > 0) {
                ServiceUtils.scheduleJob(context, EnviaPontoJobService.class, null, ID_ALARME_PONTO);
            }
        }
    }

    public static void verificaAvulsoRequisicoes(Context context){
        if(!EnviaAvulsoRequisicaoJobService.isRun()){
            int searchStatus = 100;
            int searchSync = 100;
            int qtdRequisicoes = AvulsoRequisicaoModel.countBySituacaoAndSincronizar(context, searchStatus, searchSync);
            if (qtdRequisicoes > 0){
                scheduleJob(context, EnviaAvulsoRequisicaoJobService.class, null, ID_ALARME_AVULSO_REQUISICAO);
            }
        }
    }

    public static void verificaFotosObjetos(Context context){
        if(!EnviaFotoJobService.isRun()) {
            int updateByPonto = 2;
            int sincronizar = 100;
            int qtdFotos = FotoParteModel.countFotoObjetoBySituacaoAndSincronizar(context, updateByPonto, sincronizar);
            if (qtdFotos > 0) {
                scheduleJob(context, EnviaFotoJobService.class, null, ID_ALARME_FOTOS);
            }
        }
    }

    public static void verificaAssinaturas(Context context){
        if(!EnviaAssinaturaJobService.isRun()){
            int sincronizar = 100;
            int qtdAssinaturas = AssinaturaPontoModel.countAssinaturasPontosBySincronizar(context, sincronizar);
            if (qtdAssinaturas > 0){
                scheduleJob(context, EnviaAssinaturaJobService.class, null, ID_ALARME_ASSINATURA);
            }
        }
    }

    /**
     * This check and verificaHistoricoLocalizacao test the service with isMyServiceRunning instead
     * of an isRun flag; any stored position counts as pending.
     */
    public static void verificaPosicoes(Context context){
        if(!isMyServiceRunning(context, PosicaoJobService.class)) {
            int qtdPosicoes = PosicaoModel.listaPosicao(context).size();

            if (qtdPosicoes > 0) {
                scheduleJob(context, PosicaoJobService.class, null, ID_ALARME_POSICAO);
            }
        }
    }

    public static void verificaHistoricoLocalizacao(Context context){
        if(!isMyServiceRunning(context, HistoricoLocalizacaoJobService.class)) {
            // Counts only history rows whose sync column equals 1.
            int qtdHistoricos = new HistoricoLocalizacao().countHistorico(context, "sync = 1");

            if (qtdHistoricos > 0) {
                scheduleJob(context, HistoricoLocalizacaoJobService.class, null, ID_ALARME_HISTORICO_LOCAL);
            }
        }
    }
}
