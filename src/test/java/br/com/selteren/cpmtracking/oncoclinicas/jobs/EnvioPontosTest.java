/*
 * Tests EnviaPontoJobService sending closed points to the server's movement scripts. A route is
 * started, objects and supplies are collected or handed over at its points, and points are closed.
 * Then ServiceUtils.verificaPontos starts the sending, and rodarJobs runs until a condition holds.
 * The main test follows one point from sincronizar 100 to 200. It then closes the rest, including
 * a redone copy, and checks what each script received. It also checks that the movement's objects
 * and supplies are deleted locally once all points are sent. The other tests check that the
 * pending screen refreshes by itself and that a refused point stays pending with the alarm armed
 * again.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaPontosPendentes;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.global.Global;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumo;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PontosUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.util.List;
import java.util.Map;

import stub.server.StubServer;

/** EnviaPontoJobService: finished points through SyncMovimentacao. */
public class EnvioPontosTest extends JobsTest {

    /**
     * The support script; enviado looks up a point's request among the ones this script received.
     */
    private static final String APOIO = "syncMovimentacoes_apoio_v2.php";

    @Test
    public void pontoEnviadoEMovimentoLimpoQuandoTodosEnviados() throws Exception {
        iniciarRota();
        int idMov = sp.getIdMov();
        Ponto paulista = ponto(1002);
        coletar(paulista, "BIO0003", imagem());
        finalizar(paulista);
        ServiceUtils.verificaPontos(app);
        // The wait ends when the collected object's sincronizarColeta reaches 100.
        rodarJobs(() -> ObjetoModel.getObjetoByNumObjeto(app, "BIO0003", idMov).getSincronizarColeta() == 100);
        // A point that has been sent holds sincronizar 200.
        assertEquals(200, PontoModel.getPontoById(app, paulista.get_id()).getSincronizar());
        // The collected object travels in the itens field of the point's request.
        assertTrue(enviado(APOIO, paulista).get("itens").contains("BIO0003"));

        Ponto laboratorio = ponto(1003), hospital = ponto(1004), pontoFinal = ponto(1005);
        // These stand for what the screens store at delivery, so no delivery screen is opened.
        entregar(laboratorio, "BIO0003");
        entregarInsumo(laboratorio, "INS0001");
        entregar(hospital, "LAU0001");
        entregar(pontoFinal, "LAU0002");
        // Three points are closed here; the final point is closed only after the redone copy.
        for (Ponto p : List.of(ponto(1001), laboratorio, hospital)) finalizar(p);
        // The laboratory redone (RefazerPonto): its copy carries the negated ids.
        PontosUtils.refazerPonto(app, laboratorio);
        // The copy is found by the negated idSol: a point with idSol 30 would give a copy with
        // idSol -30.
        Ponto refeito = PontoModel.getPontoByIdSol(app, -laboratorio.getIdSol());
        finalizar(refeito);
        finalizar(pontoFinal);
        ServiceUtils.verificaPontos(app);
        // The wait ends when that count for the movement reaches zero.
        rodarJobs(() -> PontoModel.countPontosColetaMatBioByIdMov(app, idMov) == 0);

        assertTrue(enviado(APOIO, laboratorio).get("itens").contains("BIO0003"));
        assertTrue(enviado(APOIO, laboratorio).get("insumos").contains("INS0001"));
        // The hospital's requisition goes to the requisitions script, while the final point's
        // requisition goes in the support script's requisicoes field.
        assertTrue(enviado("syncMovimentacoes_requisicoes_v1.php", hospital).get("requisicoes").contains("LAU0001"));
        assertTrue(enviado(APOIO, pontoFinal).get("requisicoes").contains("LAU0002"));
        // The copy is sent with refeito 1, matched by its negative idSol.
        assertEquals("1", enviado(APOIO, refeito).get("refeito"));
        // Once every point is sent, the movement's objects and supplies are removed locally.
        assertNull(ObjetoModel.getObjetoByNumObjeto(app, "BIO0003", idMov));
        assertTrue(ObjetoInsumoModel.listaObjetosInsumoByIdMov(app, idMov).isEmpty());
    }

    @Test
    public void telaDePendentesAtualizadaSozinhaDepoisDeVoltarAEla() throws Exception {
        iniciarRota();
        Ponto paulista = ponto(1002);
        finalizar(paulista);
        // forcarSync false opens the screen without forcing a sync of its own.
        ActivityController<ListaPontosPendentes> controle = Robolectric.buildActivity(ListaPontosPendentes.class,
                new Intent(app, ListaPontosPendentes.class).putExtra("forcarSync", false)).setup();
        // The user leaves the screen and comes back while the point is still pending.
        controle.pause().stop().restart().start().resume();
        ServiceUtils.verificaPontos(app);
        rodarJobs(() -> PontoModel.getPontoById(app, paulista.get_id()).getSincronizar() == 200);
        // The counts are read again every 10 s with no step from the user.
        View sucesso = controle.get().findViewById(R.id.layoutResumoSucesso);
        // The success summary becomes visible with no action from the test other than waiting.
        esperar(() -> sucesso.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pontoRecusadoFicaPendenteEAlarmeRearmado() throws Exception {
        iniciarRota();
        Ponto laboratorio = ponto(1003);
        finalizar(laboratorio);
        // A fresh start of the server: it no longer holds the movement and refuses its points.
        servidor.stop();
        // It uses the same port, so the app's configured domain now reaches a server with no
        // movements.
        servidor = StubServer.start(Uri.parse(app.getString(R.string.urlDominio)).getPort());

        ServiceUtils.verificaPontos(app);
        ShadowAlarmManager alarmes = shadowOf(app.getSystemService(AlarmManager.class));
        // A refused send ends with the retry alarm set, and the point keeps sincronizar 100.
        rodarJobs(() -> alarmes.peekNextScheduledAlarm() != null);
        assertEquals(100, PontoModel.getPontoById(app, laboratorio.get_id()).getSincronizar());

        alarmes.fireAlarm(alarmes.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        // Firing the alarm schedules the point job again.
        assertNotNull(jobs.getPendingJob(ServiceUtils.ID_ALARME_PONTO));
    }

    /** What Entrega / EntregaRequisicoes store for an object or requisition handed over at a point. */
    private void entregar(Ponto ponto, String numObjeto) {
        // The object already stored for the movement gets the delivery point's ids, the current
        // time in ddMMyyyyHHmmss and situation 11.
        Objeto objeto = ObjetoModel.getObjetoByNumObjeto(app, numObjeto, ponto.getIdMov());
        objeto.setIdSolEntrega(ponto.getIdSol());
        objeto.setIdPontoEntrega(ponto.getIdPonto());
        objeto.setIdRotaPontoEntrega(ponto.getIdRotaPonto());
        objeto.setDtLeituraEntrega(Utils.getDataHoraAtual("ddMMyyyyHHmmss"));
        objeto.setSituacao(11);
        ObjetoModel.atualizar(app, objeto);
    }

    /** A supply of the route as EntregaInsumo leaves it once handed over at the point. */
    private void entregarInsumo(Ponto ponto, String codigo) {
        // A new supply row dated now, with the date as yyyy-MM-dd and the time as HH:mm:ss, marked
        // as delivered to the point's request.
        ObjetoInsumo insumo = new ObjetoInsumo();
        insumo.setIdMov(ponto.getIdMov());
        insumo.setCodigo(codigo);
        insumo.setIdSol(ponto.getIdSol());
        insumo.setDtEntrega(Utils.getDataHoraAtual("yyyy-MM-dd"));
        insumo.setHrEntrega(Utils.getDataHoraAtual("HH:mm:ss"));
        insumo.setSituacao(Global.ST_INSUMO_ENTREGUE);
        ObjetoInsumoModel.inserir(app, insumo);
    }

    /**
     * Matches on both idMov and idSol, compared as text because the recorded fields are strings;
     * the test fails if no request matches.
     */
    private Map<String, String> enviado(String script, Ponto ponto) {
        for (Map<String, String> recebido : servidor.recebidos(script)) {
            if (recebido.get("idMov").equals(String.valueOf(ponto.getIdMov()))
                    && recebido.get("idSol").equals(String.valueOf(ponto.getIdSol()))) return recebido;
        }
        throw new AssertionError(script + " sem o ponto " + ponto.getPonto());
    }
}
