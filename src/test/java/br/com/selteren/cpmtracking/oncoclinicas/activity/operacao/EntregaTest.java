/*
 * Checks delivery at a route's points under Robolectric, on a route started in the @Before method.
 * Collected material is seeded straight into ObjetoModel as collected at Clínica Paulista and
 * closed there, so each test can deliver it elsewhere: by scanner, by the pending list the menu
 * opens, or through registraObjeto. Supplies and requisitions follow the same read-then-list
 * pattern on their own screens. FinalizarPonto is then driven through name, RG, signature and
 * odometer, and the last test follows the final point on to the pending list and MainActivity.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaPontosPendentes;
import br.com.selteren.cpmtracking.oncoclinicas.activity.MainActivity;
import br.com.selteren.cpmtracking.oncoclinicas.activity.assinatura.Assinatura;
import br.com.selteren.cpmtracking.oncoclinicas.activity.requsicao.EntregaRequisicoes;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumo;
import br.com.selteren.cpmtracking.oncoclinicas.db.insumos.ObjetoInsumoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.Utils;

import java.io.IOException;
import java.util.List;

/** Delivery of material, supplies and requisitions at a point, and finishing the point and the route. */
public class EntregaTest extends RotaIniciadaTest {

    @Before
    public void rotaIniciada() {
        // Camera, storage and location are granted before the route starts and before any screen
        // opens.
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE,
                ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        iniciarRota();
    }

    /**
     * Two labels collected; ABC123 is read at the laboratory and ABC456 is taken from the pending
     * list, so both delivery paths are checked on one screen.
     */
    @Test
    public void materialColetadoEntregueEmOutroPontoPorLeituraEPelaListaDePendentes() {
        coletar("ABC123", "ABC456");
        Ponto laboratorio = ponto("Laboratório Central");
        Entrega tela = abrir(Entrega.class, laboratorio);

        ler(tela, "ABC123");
        ListView pendentes = pendentes(tela);
        // After one of the two is read only ABC456 remains pending; clicking its row delivers it
        // and empties the list.
        assertEquals(1, pendentes.getCount());
        pendentes.getAdapter().getView(0, null, pendentes).performClick();
        assertEquals(0, pendentes.getCount());

        assertEquals("2", ((TextView) tela.findViewById(R.id.textQtdeRealizados)).getText().toString());
        List<Objeto> entregues = ObjetoModel.listaObjetoByPontoTipoSituacaoSemEtiqueta(app, laboratorio, 11, 0);
        assertEquals(2, entregues.size());
        for (Objeto o : entregues) {
            assertEquals(laboratorio.getIdPonto(), o.getIdPontoEntrega());
            assertEquals(laboratorio.getIdSol(), o.getIdSolEntrega());
            // The delivery reading code tells the paths apart: 1 for the scanned label, 3 for the
            // one chosen from the list.
            assertEquals(o.getNumObjeto().equals("ABC123") ? 1 : 3, o.getCodLeituraEntrega());
        }
        // Once both are delivered, nothing under the laboratory's idMov is left at situacao 10.
        assertEquals(0, ObjetoModel.countObjetoBySituacao(app, laboratorio.getIdMov(), 10, false));
    }

    /**
     * Objects in one box appear as a single pending row, and choosing that row delivers every
     * object in the box.
     */
    @Test
    public void caixaEscolhidaNaListaDePendentesSaiComoEntrega() {
        coletarNaCaixa("CX78", "ABC123", "ABC456");
        Ponto laboratorio = ponto("Laboratório Central");
        Entrega tela = abrir(Entrega.class, laboratorio);

        ListView pendentes = pendentes(tela);
        assertEquals(1, pendentes.getCount());
        pendentes.getAdapter().getView(0, null, pendentes).performClick();

        List<Objeto> entregues = ObjetoModel.listaObjetoByNumCaixaSituacao(app, "CX78", 11, laboratorio.getIdMov());
        assertEquals(2, entregues.size());
        for (Objeto o : entregues) {
            // Seeded with tipo 2, each delivered object is expected at tipo 1, and its delivery
            // operation id reuses its collection one ("op_" plus the label).
            assertEquals(1, o.getTipo());
            assertEquals(o.getOperacaoMobileObjeto(), o.getOperacaoMobileObjetoEntrega());
        }
    }

    /**
     * Two supplies seeded at situacao 1; one is read and the other picked from the list, after
     * which both count at situacao 2 for the laboratory and none remain at 1.
     */
    @Test
    public void insumosEntreguesNoPonto() {
        for (String codigo : new String[]{"INS001", "INS002"}) coletarInsumo(codigo);
        Ponto laboratorio = ponto("Laboratório Central");
        EntregaInsumo tela = abrir(EntregaInsumo.class, laboratorio);

        ler(tela, "INS001");
        ListView pendentes = pendentes(tela);
        pendentes.getAdapter().getView(0, null, pendentes).performClick();

        assertEquals(2, ObjetoInsumoModel.countInsumosBySituacaoAndIdSolAndIdMov(app, 2, laboratorio.getIdSol(), laboratorio.getIdMov()));
        assertEquals(0, ObjetoInsumoModel.countInsumosBySituacao(app, laboratorio.getIdMov(), 1));
        assertEquals("2", ((TextView) tela.findViewById(R.id.textQtdeRealizados)).getText().toString());
    }

    /**
     * The Laudos button shows delivered over total for tipoRequisicao 1: it starts at 0/2, and
     * after one read and one list pick a newly opened TipoRotina shows 2/2.
     */
    @Test
    public void requisicoesDeUmTipoEntreguesContamNaRotina() {
        Ponto luzia = ponto("Hospital Santa Luzia");
        TipoRotina rotina = abrir(TipoRotina.class, luzia);
        Button laudos = rotina.findViewById(R.id.btnLaudos);
        // The test waits for the exact label, with two spaces on each side of the dash, instead of
        // reading it right after setup.
        esperar(() -> laudos.getText().toString().equals("Laudos  -  0/2"));
        laudos.performClick();

        Intent pedido = shadowOf(rotina).getNextStartedActivity();
        assertEquals(1, pedido.getIntExtra("tipoRequisicao", 0));
        EntregaRequisicoes tela = Robolectric.buildActivity(EntregaRequisicoes.class, pedido).setup().get();
        ler(tela, "LAU0001");
        ListView pendentes = pendentes(tela);
        pendentes.getAdapter().getView(0, null, pendentes).performClick();

        // A second TipoRotina is built so the count is read after the deliveries.
        Button laudosDepois = abrir(TipoRotina.class, luzia).findViewById(R.id.btnLaudos);
        esperar(() -> laudosDepois.getText().toString().equals("Laudos  -  2/2"));
        List<Objeto> entregues = ObjetoModel.getTodasObjRequisicao(app, luzia.getIdMov(), luzia.getIdSol(), 11);
        assertEquals(2, entregues.size());
        for (Objeto o : entregues) {
            assertEquals(luzia.getIdRotaPonto(), o.getIdRotaPontoEntrega());
            // Every delivered requisition carries the point's idRotaPonto and a non-empty delivery
            // reading time.
            assertNotEquals("", o.getDtLeituraEntrega());
        }
    }

    @Test
    public void pontoFinalizadoComNomeRgEAssinaturaFicaProntoParaEnvio() {
        Ponto laboratorio = ponto("Laboratório Central");
        coletar("ABC123");
        // registraObjeto delivers ABC123 directly, so the point has material delivered before it
        // is finalized.
        abrir(Entrega.class, laboratorio).registraObjeto("ABC123", 1);

        FinalizarPonto tela = abrir(FinalizarPonto.class, laboratorio);
        ((EditText) tela.findViewById(R.id.editNome)).setText("Paula Reis");
        ((EditText) tela.findViewById(R.id.editRg)).setText("123456789");
        tela.findViewById(R.id.btnAssinar).performClick();
        Intent pedido = shadowOf(tela).getNextStartedActivity();
        // The signature screen is built from the intent FinalizarPonto started; after one stroke
        // and the confirm menu item, its result intent is fed back as RESULT_OK.
        Assinatura assinatura = Robolectric.buildActivity(Assinatura.class, pedido).setup().get();
        assinar(assinatura.findViewById(R.id.signature_pad));
        shadowOf(assinatura).clickMenuItem(R.id.actionConfirmarAssinatura);
        assertTrue(assinatura.isFinishing());
        shadowOf(tela).receiveResult(pedido, Activity.RESULT_OK, shadowOf(assinatura).getResultIntent());

        // Concluding asks for confirmation, and the screen is waited on until it finishes.
        tela.findViewById(R.id.btnConcluir).performClick();
        confirmar();
        esperar(tela::isFinishing);

        // Read back from the database by _id so the stored values are what is checked.
        Ponto gravado = PontoModel.getPontoById(app, laboratorio.get_id());
        assertEquals(5, gravado.getSituacao());
        assertEquals(100, gravado.getSincronizar());
        assertEquals("Paula Reis", gravado.getNome());
        assertEquals("123456789", gravado.getRg());
        assertEquals(10, AssinaturaPontoModel.countAssinaturasPontosByOperacaoMobile(app, gravado.getOperacaoMobile()));
        assertEquals(1, AssinaturaPontoModel.countAssinaturasBySincronizar(app, 100));
    }

    /**
     * Three refusals: concluding without a name and with nothing delivered, then finishing the
     * final point with an odometer below the starting one; none changes the stored situacao.
     */
    @Test
    public void finalizacaoRecusadaSemNomeSemMaterialEComOdometroMenor() {
        Ponto laboratorio = ponto("Laboratório Central");
        FinalizarPonto tela = abrir(FinalizarPonto.class, laboratorio);
        tela.findViewById(R.id.btnConcluir).performClick();
        AlertDialog recusa = dialogo();
        String erro = shadowOf(recusa).getMessage().toString();
        // Each missing item is a bullet line in the message, which is also the failure text if
        // either line is absent.
        assertTrue(erro, erro.contains("• Nome") && erro.contains("• Ocorrência Entrega"));
        assertEquals(laboratorio.getSituacao(), PontoModel.getPontoById(app, laboratorio.get_id()).getSituacao());
        // Closed, so the next refusal is the only dialog showing.
        recusa.dismiss();

        // The final point at its odometer step, as FinalizarPonto leaves it (situacao 4).
        Ponto fim = pontoFinal();
        ContentValues valores = new ContentValues();
        valores.put("situacao", 4);
        // Writes situacao 4, and the screen is then built from the reread point so it opens at
        // that step.
        PontoModel.atualizarPontoAndRequisicoes(app, valores, fim);
        FinalizarPonto telaFim = abrir(FinalizarPonto.class, PontoModel.getPontoById(app, fim.get_id()));
        EditText odometro = telaFim.findViewById(R.id.editOdometro);
        odometro.setText("999");
        telaFim.findViewById(R.id.btnFinalizar).performClick();
        assertTrue(shadowOf(dialogo()).getMessage().toString().contains("• Odômetro"));
        // The field error is checked as well as the dialog line.
        assertEquals("Odometro final não pode ser menor que odometro inicial", odometro.getError().toString());
        assertEquals(4, PontoModel.getPontoById(app, fim.get_id()).getSituacao());
    }

    /**
     * The final point: conclude, then odometer and photo, then finish, which closes the route.
     */
    @Test
    public void pontoFinalComOdometroEFotoFechaARota() throws IOException {
        Ponto fim = pontoFinal();
        coletar("ABC123");
        abrir(Entrega.class, fim).registraObjeto("ABC123", 1);

        FinalizarPonto tela = abrir(FinalizarPonto.class, fim);
        ((EditText) tela.findViewById(R.id.editNome)).setText("Paula Reis");
        tela.findViewById(R.id.btnConcluir).performClick();
        confirmar();
        View odometro = tela.findViewById(R.id.boxInfoOdometro);
        // Concluding the final point shows the odometer box instead of closing the screen, so the
        // test waits for it to become visible.
        esperar(() -> odometro.getVisibility() == View.VISIBLE);

        ((EditText) tela.findViewById(R.id.editOdometro)).setText("1200");
        tela.findViewById(R.id.btnFotoOdo).performClick();
        // The odometer photo request is answered with jpeg() as the "arquivo" extra.
        shadowOf(tela).receiveResult(shadowOf(tela).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("arquivo", jpeg()));
        tela.findViewById(R.id.btnFinalizar).performClick();
        confirmar();

        Intent pendentes = shadowOf(tela).getNextStartedActivity();
        assertEquals(ListaPontosPendentes.class.getName(), pendentes.getComponent().getClassName());
        Ponto gravado = PontoModel.getPontoById(app, fim.get_id());
        assertEquals(5, gravado.getSituacao());
        assertEquals("1200", gravado.getOdometroFinal());
        assertNotEquals("", gravado.getOperacaoMobileOdoFinal());
        // SharedUtils idMov is expected back at 0 once the route is closed.
        assertEquals(0, sp.getIdMov());

        // The pending list shows the one finalized point, and a new ListaPontos, opened once idMov
        // is 0, goes on to MainActivity.
        ListaPontosPendentes telaPendentes = Robolectric.buildActivity(ListaPontosPendentes.class, pendentes).setup().get();
        assertEquals(1, ((ListView) telaPendentes.findViewById(R.id.listaPontos)).getCount());
        ListaPontos lista = Robolectric.buildActivity(ListaPontos.class).setup().get();
        esperar(() -> shadowOf(lista).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(lista).getNextStartedActivity().getComponent().getClassName());
    }

    private void coletar(String... etiquetas) {
        // Collection without a box: numCaixa is left empty.
        coletarNaCaixa("", etiquetas);
    }

    /**
     * Objects read at Clínica Paulista as Coleta (or, with a box number, ColetaCaixa) writes them,
     * then closed there as FinalizarPonto does.
     */
    private void coletarNaCaixa(String caixa, String... etiquetas) {
        // Objects always belong to Clínica Paulista, whatever point the test later delivers at.
        Ponto paulista = ponto("Clínica Paulista");
        for (String etiqueta : etiquetas) {
            Objeto o = new Objeto();
            o.setNumCaixa(caixa);
            // A distinct operation id per label, which the box delivery test compares with the
            // delivery one.
            o.setOperacaoMobileObjeto("op_" + etiqueta);
            o.setIdMov(paulista.getIdMov());
            o.setIdSol(paulista.getIdSol());
            o.setIdPonto(paulista.getIdPonto());
            o.setIdRotaPonto(paulista.getIdRotaPonto());
            o.setNumObjeto(etiqueta);
            // Reading time is the current time in ddMMyyyyHHmmss form.
            o.setDtLeitura(Utils.getDataHoraAtual("ddMMyyyyHHmmss"));
            o.setTipo(2);
            o.setSituacao(1);
            o.setTipoOperacao(paulista.getTipoOperacao());
            o.setCodLeitura(1);
            ObjetoModel.inserir(app, o);
        }
        // Called once after the loop so it covers every row inserted above.
        ObjetoModel.atualizarObjetoByPonto(app, paulista, 0, 1, 10);
    }

    /** A supply read at the start of the route, as ColetaInsumo writes it. */
    private void coletarInsumo(String codigo) {
        ObjetoInsumo insumo = new ObjetoInsumo();
        // Tied to the started route's idMov and idRota from SharedUtils, not to any point.
        insumo.setIdMov(sp.getIdMov());
        insumo.setIdRota(sp.getIdRota());
        insumo.setCodigo(codigo);
        insumo.setVolume(1);
        // Situacao 1 is the value the supplies test expects to drop to zero after delivery.
        insumo.setSituacao(1);
        ObjetoInsumoModel.inserir(app, insumo);
    }

    /**
     * Returns the first point of the current idMov flagged as final, and fails the test with
     * AssertionError if the route has none.
     */
    private Ponto pontoFinal() {
        for (Ponto p : PontoModel.listaPontosBySituacaoIdMov(app, sp.getIdMov())) {
            if (p.isPontoFinal()) return p;
        }
        throw new AssertionError("ponto final ausente");
    }

    private <T extends Activity> T abrir(Class<T> tela, Ponto ponto) {
        return Robolectric.buildActivity(tela, new Intent(app, tela).putExtra("ponto", ponto)).setup().get();
    }

    /** btnLeitura opens the scanner; its answer comes back with the code. */
    private static void ler(Activity tela, String codigo) {
        // Answers the next queued launch, the scanner, with RESULT_OK, origem 1 and the code as
        // scanResult.
        tela.findViewById(R.id.btnLeitura).performClick();
        shadowOf(tela).receiveResult(shadowOf(tela).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("origem", 1).putExtra("scanResult", codigo));
    }

    /** The pending list ListaDialog shows from the screen's menu. */
    private static ListView pendentes(Activity tela) {
        // Opens the menu entry, then returns the ListView inside the dialog it shows.
        shadowOf(tela).clickMenuItem(R.id.actionObjetosEntrega);
        return dialogo().findViewById(R.id.listaObjetos);
    }

    /**
     * Draws one stroke of four points 40 ms apart: DOWN at t, MOVE at t+40 and t+80, UP at t+120,
     * so the pad holds a drawing when the signature is confirmed.
     */
    private static void assinar(View pad) {
        long t = SystemClock.uptimeMillis();
        float[][] tracos = {{20, 20}, {80, 60}, {140, 40}, {200, 90}};
        for (int i = 0; i < tracos.length; i++) {
            int acao = i == 0 ? MotionEvent.ACTION_DOWN : i == tracos.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40L * i, acao, tracos[i][0], tracos[i][1], 0));
        }
    }
}
