/*
 * Checks the route state SharedUtils keeps from a route start to its finish, and how
 * Global.getOcorrencias formats occurrence lists.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;

@RunWith(RobolectricTestRunner.class)
public class SharedUtilsTest {

    @Test
    public void rotaIniciadaEFinalizada() {
        SharedUtils sp = new SharedUtils(RuntimeEnvironment.getApplication());
        sp.iniciarRota(55, 7, 3, 30, "Rota A", 1, 0, 0, "1000", "", 0, 1, 2);
        assertEquals(55, sp.getIdMov());
        assertTrue(sp.getPossuiRequisicao());
        // Each call returns the next execution order, counting up from 1 after a start.
        assertEquals(1, sp.getNovaOrdemExecucao());
        assertEquals(2, sp.getNovaOrdemExecucao());
        sp.atualizarContador(9, 2, 0, 4);
        sp.atualizarContador(9, 1, 0, 0);
        // Realized counts add the second arguments of both calls: 2 + 1 = 3.
        assertEquals(3, sp.getQtdeRealizados());
        assertEquals(1, sp.getQtdeOcorrencias());

        // Finishing clears the movement id, the counters and the route name.
        sp.finalizarRota();
        assertEquals(0, sp.getIdMov());
        assertEquals(0, sp.getQtdeRealizados());
        assertEquals("", sp.getRota());
        // possuiRequisicao is kept until the next route start
        assertTrue(sp.getPossuiRequisicao());
        // A new start resets possuiRequisicao from its arguments, here to false.
        sp.iniciarRota(56, 8, 3, 30, "Rota A", 1, 0, 0, "1000", "", 0, 1, 0);
        assertFalse(sp.getPossuiRequisicao());
    }

    @Test
    public void ocorrenciasListadasPelaDescricao() {
        // Each #id|description# item contributes its description, joined with ", ". Empty input
        // gives empty output, and text without separators comes back unchanged.
        assertEquals("Ausente, Fechado", Global.getOcorrencias("#1|Ausente#,#2|Fechado#"));
        assertEquals("", Global.getOcorrencias(""));
        assertEquals("sem-separador", Global.getOcorrencias("sem-separador"));
    }
}
