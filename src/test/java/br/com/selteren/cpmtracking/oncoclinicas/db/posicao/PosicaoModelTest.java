/*
 * Checks the local queue of positions. Three rows that differ only in their dtCadastro timestamp
 * are stored. The limited read returns the newest first, and deleting the returned row removes
 * only that row.
 */
package br.com.selteren.cpmtracking.oncoclinicas.db.posicao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PosicaoModelTest {

    /**
     * Fixed coordinates and provider; only the ddMMyyyyHHmmss timestamp varies between rows.
     */
    private static Posicao posicao(String dtCadastro) {
        Posicao p = new Posicao();
        p.setLatitude("-23.5");
        p.setLongitude("-46.6");
        p.setProvider("gps");
        p.setDtCadastro(dtCadastro);
        return p;
    }

    @Test
    public void filaDePosicoesLidaPelasMaisRecentesEApagadaPorId() {
        Context ctx = RuntimeEnvironment.getApplication();
        PosicaoModel.inserePosicao(ctx, posicao("01012024080000"));
        PosicaoModel.inserePosicao(ctx, posicao("01012024090000"));
        PosicaoModel.inserePosicao(ctx, posicao("01012024070000"));

        // Inserted at 08:00, 09:00 and 07:00, so a read limited to 2 starts with 09:00.
        List<Posicao> duas = PosicaoModel.listaPosicaoLimite(ctx, 2);
        assertEquals(2, duas.size());
        assertEquals("01012024090000", duas.get(0).getDtCadastro());
        assertEquals("-23.5", duas.get(0).getLatitude());

        PosicaoModel.deletaPosicaoById(ctx, duas.get(0));
        List<Posicao> resto = PosicaoModel.listaPosicao(ctx);
        // Three rows minus one leave two, and 08:00 is still among them.
        assertEquals(2, resto.size());
        assertEquals(1, resto.stream().filter(p -> p.getDtCadastro().equals("01012024080000")).count());
    }
}
