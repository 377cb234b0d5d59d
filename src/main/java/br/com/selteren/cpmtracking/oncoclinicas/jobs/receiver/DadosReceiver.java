package br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.DadosJobService;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;

/**
 * Broadcast entry point of the ALARME_DADOS alarm: schedules the device status job again.
 */
public class DadosReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceUtils.scheduleJob(context.getApplicationContext(), DadosJobService.class, null, ServiceUtils.ID_ALARME_DADOS);
    }
}
