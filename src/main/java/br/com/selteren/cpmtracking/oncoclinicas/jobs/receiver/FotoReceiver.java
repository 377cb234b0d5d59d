/*
 * Ignores what the intent holds and passes the application context to
 * ServiceUtils.verificaFotosObjetos on every broadcast it receives.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;

public class FotoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceUtils.verificaFotosObjetos(context.getApplicationContext());
    }
}
