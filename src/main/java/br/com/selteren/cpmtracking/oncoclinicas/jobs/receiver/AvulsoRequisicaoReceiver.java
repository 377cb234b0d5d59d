/*
 * Hands any broadcast it gets, including the retry alarm set by EnviaAvulsoRequisicaoJobService,
 * to ServiceUtils.verificaAvulsoRequisicoes with the application context, and ignores the intent.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;

public class AvulsoRequisicaoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ServiceUtils.verificaAvulsoRequisicoes(context.getApplicationContext());
    }
}
