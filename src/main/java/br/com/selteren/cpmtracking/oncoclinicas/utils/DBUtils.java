/*
 * Counts records still waiting to be sent and turns those counts into UI state. The count methods
 * query the model classes directly on the calling thread. The two show methods instead do their
 * counting on a new background thread, then post the view updates back through runOnUiThread,
 * since views may only be touched on the UI thread. Each show call starts its own thread, so
 * repeated calls can overlap, and whichever finishes last decides what is shown.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaPontosPendentes;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;

public class DBUtils {

    /**
     * True when any of the three totals is positive; for example, 0 points, 0 images and 2
     * requests gives true.
     */
    public static boolean pendenteSincronizacao(Context context) {
        return (totalPontosPendentes(context) + totalImagensPendente(context) + totalRequisicoesPendente(context)) > 0;
    }

    public static int totalRequisicoesPendente(Context context) {
        return AvulsoRequisicaoModel.countPendentesSincronizacao(context);
    }

    public static int totalPontosPendentes(Context context) {
        return PontoModel.countPontoNaoTransmitido(context);
    }

    /**
     * Photo parts and signatures both count as images, and the same argument 100 goes to both
     * queries.
     */
    public static int totalImagensPendente(Context context) {
        return FotoParteModel.countFotoObjetoBySincronizar(context, 100)
                + AssinaturaPontoModel.countAssinaturasBySincronizar(context, 100);
    }


    public static void showButtonPendenteSync(Activity activity, ConstraintLayout layoutSincronizar, TextView textPontoPendente, TextView textImagensPendente) {
        Context context = activity.getApplicationContext();

        new Thread(() -> {
            // The points shown here come from countPontosAtendidos rather than
            // totalPontosPendentes, so this figure can differ from the one pendenteSincronizacao
            // uses. Requests are not part of this total.
            int pontoPendente = PontoModel.countPontosAtendidos(context, 5, 100);
            int imagensPendente = totalImagensPendente(context);
            int totalPendente = pontoPendente + imagensPendente;

            activity.runOnUiThread(() -> {
                if (pontoPendente > 0) {
                    textPontoPendente.setVisibility(View.VISIBLE);
                    textPontoPendente.setText(String.format("Existem (%s) pontos pendentes.", pontoPendente));
                } else
                    textPontoPendente.setVisibility(View.GONE);

                if (imagensPendente > 0) {
                    textImagensPendente.setVisibility(View.VISIBLE);
                    textImagensPendente.setText(String.format("Existem (%s) imagens pendentes.", imagensPendente));
                } else
                    textImagensPendente.setVisibility(View.GONE);


                // The panel shows when the sum is positive; for example, 0 points and 3 images
                // shows it with only the image line visible.
                layoutSincronizar.setVisibility(totalPendente > 0 ? View.VISIBLE : View.GONE);

                // The listener is set again on every call, replacing the previous one, and opens
                // the pending-points list.
                layoutSincronizar.setOnClickListener(view -> activity.startActivity(new Intent(activity, ListaPontosPendentes.class)));
            });
        }).start();
    }

    public static void showMsgRequisicaoPendente(Activity activity, TextView msgRequisicaoPendente) {
        new Thread(() -> {
            int total = AvulsoRequisicaoModel.countPendentes(activity.getApplicationContext());

            if (total > 0) {
                // Picks the singular wording only for exactly 1. For example, total 3 gives "Você
                // possui <i>3</i> requisções pendentes!", with the count in italics once rendered
                // as HTML.
                String msg = String.format(
                        "Você possui <i>%s</i> %s!"
                        , total
                        , total == 1 ? "requisção pendente" : "requisções pendentes"
                );

                activity.runOnUiThread(() -> {
                    msgRequisicaoPendente.setText(StringXmlUtils.getHtml(msg));
                    msgRequisicaoPendente.setVisibility(View.VISIBLE);
                });
            } else
                activity.runOnUiThread(() -> msgRequisicaoPendente.setVisibility(View.GONE));

        }).start();
    }
}
