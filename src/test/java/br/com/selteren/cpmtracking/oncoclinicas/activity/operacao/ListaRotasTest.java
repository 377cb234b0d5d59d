/*
 * Checks that ListaRotas, for a registered phone, loads its routes from the test server, calls the
 * version check once, and on a choice opens InicioRota for that route and closes itself. The list
 * fills asynchronously, so the test waits for the adapter before reading it.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

public class ListaRotasTest extends ServidorTest {

    @Test
    public void rotasDoServidorListadasEUmaEscolhida() {
        new SharedUtils(app).registrarCelular("11999990000", 1, 1, "3");

        ListaRotas activity = Robolectric.buildActivity(ListaRotas.class).setup().get();
        ListView lista = activity.findViewById(R.id.listaRota);
        esperar(() -> lista.getAdapter() != null);

        assertEquals(1, servidor.recebidos("buscaVersao.php").size());
        assertEquals(2, lista.getAdapter().getCount());
        TextView linha = lista.getAdapter().getView(0, null, lista).findViewById(R.id.textRota);
        assertEquals("Rota A - Biológico", linha.getText().toString());

        // Position 1 with id 11 picks the second route, whose id 11 and rotinaInsumo 1 must arrive
        // in the "rota" extra.
        lista.performItemClick(null, 1, 11);

        Intent inicio = shadowOf(activity).getNextStartedActivity();
        assertEquals(InicioRota.class.getName(), inicio.getComponent().getClassName());
        Rota rota = (Rota) inicio.getSerializableExtra("rota");
        assertEquals(11, rota.get_id());
        assertEquals(1, rota.getRotinaInsumo());
        assertTrue(activity.isFinishing());
    }
}
