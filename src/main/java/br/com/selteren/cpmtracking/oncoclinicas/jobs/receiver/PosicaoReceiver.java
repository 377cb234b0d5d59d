/*
 * On every broadcast, whatever the intent holds, calls ServiceUtils.verificaPosicoes with the
 * application context rather than the receiver's own context.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;

public class PosicaoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceUtils.verificaPosicoes(context.getApplicationContext());
    }
}
