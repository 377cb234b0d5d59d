/*
 * Drives the screens of a started route under Robolectric: the point list, arrival at a point,
 * starting attendance, recording an occurrence, redoing a finished point and adding a D-Zero
 * request. Before each test, location permissions are granted and the GPS provider is enabled. The
 * inherited iniciarRota then starts route A and returns the ListaPontos screen with its five
 * points loaded. Tests that need a location accept a confirmation dialog with confirmar and only
 * then feed a fixed GPS fix with posicao. Results are read back from the point table by id rather
 * than from the screens.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaOcorrencias;
import br.com.selteren.cpmtracking.oncoclinicas.db.ocorrencia.OcorrenciaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.PontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.utils.PontosUtils;

/** Points of a started route: list, arrival, attendance, occurrence, redo and D-Zero. */
public class PontosTest extends RotaIniciadaTest {

    /**
     * The ListaPontos screen returned by iniciarRota, already listing five points; it is built
     * again before every test.
     */
    private ListaPontos lista;

    /**
     * Permissions and the enabled GPS provider are set before iniciarRota, so they are in place
     * when the route screens are created.
     */
    @Before
    public void rotaIniciada() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        lista = iniciarRota();
    }

    @Test
    public void pontosBaixadosEListados() {
        // The base comes first in the list.
        ListView lv = lista.findViewById(R.id.listaPontos);
        assertEquals("Base Central", ((Ponto) lv.getItemAtPosition(0)).getPonto());
        // The buscaPontos_v2.php request carried the movement id kept in shared preferences, and
        // the local table holds two occurrences of type 1 after the route start.
        assertEquals(String.valueOf(sp.getIdMov()), servidor.recebidos("buscaPontos_v2.php").get(0).get("idMov"));
        assertEquals(2, OcorrenciaModel.listaOcorrenciasByTipo(app, 1).size());
    }

    @Test
    public void chegadaRegistraPosicaoDoGps() {
        ListView lv = lista.findViewById(R.id.listaPontos);
        // The list order is not assumed: the row whose point id matches Clínica Paulista is found
        // and clicked.
        Ponto paulista = ponto("Clínica Paulista");
        for (int i = 0; i < lv.getCount(); i++) {
            if (((Ponto) lv.getItemAtPosition(i)).get_id() == paulista.get_id()) shadowOf(lv).performItemClick(i);
        }
        // The click opens a confirmation dialog; accepting it and then simulating a fix completes
        // the arrival.
        confirmar();
        posicao(-23.5613, -46.6565);

        // Arrival ends by starting IndexPonto, so the test waits for that start before reading the
        // stored point.
        esperar(() -> shadowOf(lista).peekNextStartedActivity() != null);
        assertEquals(IndexPonto.class.getName(), shadowOf(lista).getNextStartedActivity().getComponent().getClassName());
        Ponto gravado = PontoModel.getPontoById(app, paulista.get_id());
        // The start coordinates are stored as strings with the fix's exact values, and the arrival
        // time is filled in.
        assertEquals("-23.5613", gravado.getLatitudeInicio());
        assertEquals("-46.6565", gravado.getLongitudeInicio());
        assertNotEquals("", gravado.getHorarioChegada());
    }

    @Test
    public void atendimentoIniciadoMostraRotinas() {
        // The id is taken before the screen opens, so the row can be read again after its status
        // changes.
        int idHospital = ponto("Hospital Santa Luzia").get_id();
        IndexPonto index = abrirIndexPonto("Hospital Santa Luzia");
        index.findViewById(R.id.btnIniciarAtendimento).performClick();
        confirmar();

        Intent rotina = shadowOf(index).getNextStartedActivity();
        assertEquals(TipoRotina.class.getName(), rotina.getComponent().getClassName());
        // Situation 2 is what the point's row holds once attendance has started.
        assertEquals(2, PontoModel.getPontoById(app, idHospital).getSituacao());

        // TipoRotina is built from the very intent IndexPonto started, so it gets the same extras.
        TipoRotina tela = Robolectric.buildActivity(TipoRotina.class, rotina).setup().get();
        Button laudos = tela.findViewById(R.id.btnLaudos);
        Button biologico = tela.findViewById(R.id.btnMaterialBiologico);
        // The reports label is filled in after the screen opens; the test waits until it reads 0
        // of 2.
        esperar(() -> laudos.getText().toString().equals("Laudos  -  0/2"));
        assertEquals("Entrega Material Biológico", biologico.getText().toString());
        assertTrue(biologico.isEnabled());
    }

    @Test
    public void ocorrenciaFinalizaPonto() {
        Ponto laboratorio = ponto("Laboratório Central");
        IndexPonto index = abrirIndexPonto("Laboratório Central");
        index.findViewById(R.id.btnOcorrencia).performClick();

        ListaOcorrencias tela = Robolectric.buildActivity(ListaOcorrencias.class,
                shadowOf(index).getNextStartedActivity()).setup().get();
        // Ticks the first row, which the asserts below show is occurrence 1, Local fechado.
        marcar(tela, 0);
        tela.findViewById(R.id.btnConfirmarOcorrencia).performClick();
        confirmar();
        posicao(-22.9122, -43.2303);

        // The screen finishes once the point has been saved.
        esperar(tela::isFinishing);
        Ponto gravado = PontoModel.getPontoById(app, laboratorio.get_id());
        // A point closed by an occurrence holds situation 5, sincronizar 100 and the end
        // coordinates of the fix fed after confirming.
        assertEquals(5, gravado.getSituacao());
        assertEquals("-22.9122", gravado.getLatitudeFim());
        assertEquals("-43.2303", gravado.getLongitudeFim());
        assertEquals(1, gravado.getIdOcorrencia());
        // The occurrence is stored as #id|text#, here #1|Local fechado#.
        assertEquals("#1|Local fechado#", gravado.getOcorrencia());
        assertEquals(100, gravado.getSincronizar());
    }

    @Test
    public void ocorrenciaMarcadaAntesDeSairDaTelaNaoESalva() {
        Ponto laboratorio = ponto("Laboratório Central");
        IndexPonto index = abrirIndexPonto("Laboratório Central");
        index.findViewById(R.id.btnOcorrencia).performClick();
        // Kept as a controller so the activity can be paused and resumed in the middle of the
        // test.
        ActivityController<ListaOcorrencias> controle = Robolectric.buildActivity(ListaOcorrencias.class,
                shadowOf(index).getNextStartedActivity()).setup();
        ListaOcorrencias tela = controle.get();
        marcar(tela, 0);
        // Back on the screen, the list is shown again with no ticks.
        controle.pause().resume();
        // Only the tick made after the resume is saved: id 2, stored as #2|Responsável ausente#.
        marcar(tela, 1);
        tela.findViewById(R.id.btnConfirmarOcorrencia).performClick();
        confirmar();

        esperar(tela::isFinishing);
        Ponto gravado = PontoModel.getPontoById(app, laboratorio.get_id());
        assertEquals(2, gravado.getIdOcorrencia());
        assertEquals("#2|Responsável ausente#", gravado.getOcorrencia());
    }

    @Test
    public void pontoRefeito() {
        // FinalizarPonto leaves this copy (situacao -1) of each finished point.
        PontosUtils.refazerPonto(app, ponto("Laboratório Central"));
        // RefazerPonto lists only the copy made above, so the list has a single row.
        RefazerPonto tela = Robolectric.buildActivity(RefazerPonto.class).setup().get();
        ListView lv = tela.findViewById(R.id.listaPontos);
        assertEquals(1, lv.getCount());
        Ponto copia = (Ponto) lv.getItemAtPosition(0);

        shadowOf(lv).performItemClick(0);
        confirmar();
        posicao(-22.9303, -43.2404);

        esperar(tela::isFinishing);
        Intent index = shadowOf(tela).getNextStartedActivity();
        assertEquals(IndexPonto.class.getName(), index.getComponent().getClassName());
        // IndexPonto receives the copy as its ponto extra, flagged as redone.
        assertTrue(((Ponto) index.getSerializableExtra("ponto")).isRefeito());
        // The arrival time and coordinates are written to the copy's row, read by the copy's own
        // id.
        Ponto gravado = PontoModel.getPontoById(app, copia.get_id());
        assertNotEquals("", gravado.getHorarioChegada());
        assertEquals("-22.9303", gravado.getLatitudeInicio());
        assertEquals("-43.2404", gravado.getLongitudeInicio());
    }

    @Test
    public void dZeroEncontradoViraPontoEDesconhecidoRecusado() {
        // The movement's point count before searching, used to show that the unknown id adds no
        // point and the found one adds exactly one.
        int antes = PontoModel.listaPontosBySituacaoIdMov(app, sp.getIdMov()).size();

        NovaSolDZero tela = Robolectric.buildActivity(NovaSolDZero.class).setup().get();
        ((EditText) tela.findViewById(R.id.editIdSolDZero)).setText("123");
        // An unknown id gives a toast and the screen stays open.
        tela.findViewById(R.id.btnPesquisar).performClick();
        esperar(() -> "Solicitação D-Zero não encontrada".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tela.isFinishing());
        assertEquals(antes, PontoModel.listaPontosBySituacaoIdMov(app, sp.getIdMov()).size());

        ((EditText) tela.findViewById(R.id.editIdSolDZero)).setText("7001");
        // A known id closes the screen and adds the point Clínica Sul with its D-Zero flag set to
        // 1.
        tela.findViewById(R.id.btnPesquisar).performClick();
        esperar(tela::isFinishing);
        Ponto dZero = ponto("Clínica Sul");
        assertEquals(1, dZero.getdZero());
        assertEquals(antes + 1, PontoModel.listaPontosBySituacaoIdMov(app, sp.getIdMov()).size());
    }

    /**
     * Opens IndexPonto directly with the named point as the ponto extra; setup takes the activity
     * through create, start and resume.
     */
    private IndexPonto abrirIndexPonto(String nome) {
        return Robolectric.buildActivity(IndexPonto.class,
                new Intent(app, IndexPonto.class).putExtra("ponto", ponto(nome))).setup().get();
    }

    /** A GPS fix, as the device gives it while the screen waits for one. */
    private static void marcar(ListaOcorrencias tela, int posicao) {
        // Asks the adapter for the row view at that position and ticks its checkbox, with no click
        // on the list itself.
        ListView lv = tela.findViewById(R.id.listaOcorrencia);
        ((CheckBox) lv.getAdapter().getView(posicao, null, lv).findViewById(R.id.checkbox)).setChecked(true);
    }

    /**
     * Builds a GPS fix stamped with the current time and hands it to the shadow LocationManager,
     * which passes it on to the listeners registered for updates.
     */
    private void posicao(double latitude, double longitude) {
        Location fixo = new Location(LocationManager.GPS_PROVIDER);
        fixo.setLatitude(latitude);
        fixo.setLongitude(longitude);
        fixo.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fixo);
    }
}
