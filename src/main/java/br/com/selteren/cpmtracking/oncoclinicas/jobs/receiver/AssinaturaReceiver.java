/*
 * Hands any broadcast it gets, including the alarm set by EnviaAssinaturaJobService, to
 * ServiceUtils.verificaAssinaturas with the application context, and ignores the intent itself.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;

public class AssinaturaReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceUtils.verificaAssinaturas(context.getApplicationContext());
    }
}
