package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.api.BuscaRotas;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests that start at the points of a started route: route A (data.json) started through
 * BuscaRotas and IniciarRota as InicioRota does, and its points downloaded by ListaPontos.
 */
abstract class RotaIniciadaTest extends ServidorTest {

    protected SharedUtils sp;

    @SuppressWarnings("unchecked")
    protected ListaPontos iniciarRota() {
        sp = entregadorLogado();

        List<Rota> rotas = new ArrayList<>();
        new BuscaRotas(app, aoTerminar(b -> rotas.addAll((List<Rota>) b.getSerializable(BuscaRotas.LIST_ROTAS)))).run();
        esperar(() -> !rotas.isEmpty());
        InicioRota inicio = iniciar(rotas.get(0));
        // Route A has requisitions: ColetaRequisicoes runs first and leaves this flag false.
        sp.setPossuiRequisicao(false);

        Intent lista = shadowOf(inicio).getNextStartedActivity();
        // The same start is also queued as "for result"; drained so tests see only their own.
        shadowOf(inicio).getNextStartedActivityForResult();
        ListaPontos tela = Robolectric.buildActivity(ListaPontos.class, lista).setup().get();
        ListView lv = tela.findViewById(R.id.listaPontos);
        esperar(() -> lv.getCount() == 5);
        return tela;
    }

    protected Ponto ponto(String nome) {
        for (Ponto p : PontoModel.listaPontosBySituacaoIdMov(app, sp.getIdMov())) {
            if (p.getPonto().equals(nome)) return p;
        }
        throw new AssertionError("ponto ausente: " + nome);
    }

    /** The dialog on screen once the pending work shows it (progress dialogs left aside). */
    protected static AlertDialog dialogo() {
        esperar(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses the dialog's positive button; its listener runs through the main looper. */
    protected static void confirmar() {
        dialogo().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
