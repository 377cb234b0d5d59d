/*
 * Checks requisition collection when a route that has requisitions starts. ListaPontos, opened
 * from InicioRota, first starts ColetaRequisicoes. Two codes are read there: one comes back as the
 * scanner's result and one is typed into the manual-read dialog. Finishing returns to ListaPontos
 * with the inicioRota flag, both requisitions stored as collected and confirmed, and the shared
 * requisition flag cleared.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.requsicao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.InicioRota;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.ListaPontos;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.db.requisicao.Requisicao;
import br.com.selteren.cpmtracking.oncoclinicas.db.requisicao.RequisicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

public class ColetaRequisicoesTest extends ServidorTest {

    @Test
    public void requisicoesLidasEEnviadasVoltamColetadas() {
        SharedUtils sp = entregadorLogado();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // Route 10 has the requisitions LAU0001 and LAU0002 (stubs/server/data.json).
        Rota rota = new Rota();
        // Only the id and name are set on the route before it is started.
        rota.set_id(10);
        rota.setRota("Rota A - Biológico");
        InicioRota inicio = iniciar(rota);
        ListaPontos pontos = Robolectric.buildActivity(ListaPontos.class, shadowOf(inicio).getNextStartedActivity()).setup().get();
        // The first start from ListaPontos is the collection screen, not a point.
        Intent coleta = shadowOf(pontos).getNextStartedActivity();
        assertEquals(ColetaRequisicoes.class.getName(), coleta.getComponent().getClassName());

        ColetaRequisicoes activity = Robolectric.buildActivity(ColetaRequisicoes.class, coleta).setup().get();
        activity.findViewById(R.id.btnLeitura).performClick();
        // The scanner screen is never run: its start is taken from the queue and a result carrying
        // LAU0001 is delivered straight to the activity.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("origem", 1).putExtra("scanResult", "LAU0001"));
        // The menu item shows the manual-read dialog; idling the main looper lets it appear before
        // it is read.
        shadowOf(activity).clickMenuItem(R.id.actionLeituraManual);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.codigo)).setText("LAU0002");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both codes count as done, one from each way of reading.
        assertEquals("Realizados: 2", ((TextView) activity.findViewById(R.id.textRealizados)).getText().toString());

        activity.findViewById(R.id.btnFinalizar).performClick();
        // Finishing completes in the background; the next activity start marks its end.
        esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent volta = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListaPontos.class.getName(), volta.getComponent().getClassName());
        assertTrue(volta.getBooleanExtra("inicioRota", false));
        // Both requisitions of the movement reach the collected-confirmed status.
        assertEquals(2, RequisicaoModel.countRequisicoesBySituacao(app, sp.getIdMov(), Requisicao.ST_COLETADO_CONFIRMADA));
        assertFalse(sp.getPossuiRequisicao());
    }
}
