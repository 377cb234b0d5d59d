/*
 * Drives the avulso requisition screens against the ServidorTest stub. ListaRequisicoesAvulso
 * reads a code, takes a photo and registers the requisition from the server's answer.
 * EntregaRequisicoesAvulso delivers the requisitions of the chosen point,
 * FinalizarRequisicoesAvulso closes them with a signature or an occurrence, and
 * EnviaAvulsoRequisicaoJobService uploads them. Rows are planted straight in the local database
 * through requisicao, and their state is read back through AvulsoRequisicaoModel, where situacao
 * and sincronizar take the values 0, 1, 100 and 200 seen in the assertions. The scanner, camera
 * and signature screens never run; their results are handed back with receiveResult.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.avulso_requisicao;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.activity.assinatura.Assinatura;
import br.com.selteren.cpmtracking.oncoclinicas.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.oncoclinicas.db.assinatura.AssinaturaPontoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicao;
import br.com.selteren.cpmtracking.oncoclinicas.db.avulsos_requisicoes.AvulsoRequisicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParte;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.EnviaAvulsoRequisicaoJobService;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

/** Avulso requisitions: read and registered, delivered at their point, finished and sent. */
public class RequisicoesAvulsoTest extends ServidorTest {

    @Before
    public void celularAtivado() {
        // Every test runs with a logged-in deliverer, and camera and storage are granted up front
        // so the reading flows can reach the camera step.
        entregadorLogado();
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    @Test
    public void lidaComFotoRegistradaEListadaERepetidaRecusada() throws IOException {
        ListaRequisicoesAvulso lista = Robolectric.buildActivity(ListaRequisicoesAvulso.class).setup().get();
        // The menu action starts the scanner, and lerComFoto answers both the scanner and the
        // camera that follows it.
        shadowOf(lista).clickMenuItem(R.id.actionLerCodBarras);
        lerComFoto(lista, "AV0002");

        RecyclerView rv = lista.findViewById(R.id.listaRequisicoes);
        // Registration waits on the server lookup, so the list is polled until it holds the single
        // new row.
        esperar(() -> rv.getAdapter().getItemCount() == 1);
        AvulsoRequisicao r = AvulsoRequisicaoModel.getByCodRequisicao(app, "AV0002");
        assertEquals(9002, r.getIdSol());
        assertNotEquals("", r.getOperacaoMobileColeta());
        // The lookup was sent with tipoLeitura 1, matching the origem 1 that the scan result
        // carried.
        assertEquals("1", servidor.recebidos("buscaRequisicao.php").get(0).get("tipoLeitura"));
        // SyncRequisicaoAvulsa sends the reading type stored on the row.
        assertEquals(1, r.getTipoLeitura());

        shadowOf(lista).clickMenuItem(R.id.actionLerCodBarras);
        // Reading the same code a second time must be refused by a dialog and must leave the one
        // pending row as it was.
        lerComFoto(lista, "AV0002");
        esperar(() -> ultimaMensagem().equals("Requisição já registrada!"));
        assertEquals(1, AvulsoRequisicaoModel.countPendentes(app));
    }

    @Test
    public void desconhecidaMostraMensagemDoServidor() throws IOException {
        ListaRequisicoesAvulso lista = Robolectric.buildActivity(ListaRequisicoesAvulso.class).setup().get();
        shadowOf(lista).clickMenuItem(R.id.actionLeituraManual);
        // Idle lets the manual entry dialog appear before it is fetched as the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) form.findViewById(R.id.codigo)).setText("XX9999");
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The OK click starts the camera; it is answered with a photo, and only after that is the
        // server's not-found message awaited.
        shadowOf(lista).receiveResult(shadowOf(lista).getNextStartedActivity(), RESULT_OK, new Intent().putExtra("arquivo", jpeg()));

        esperar(() -> ultimaMensagem().equals("Requisição não encontrada"));
        assertEquals(0, AvulsoRequisicaoModel.countPendentes(app));
    }

    @Test
    public void pontoEscolhidoTemSuasRequisicoesEntregues() throws IOException {
        // Three rows over points 207 and 208 give two list entries, one per point, and each
        // entry's text holds the codes of its point.
        requisicao(9001, 207, "AV0001", 0, 0, "");
        requisicao(9002, 207, "AV0002", 0, 0, "");
        requisicao(9003, 208, "AV0003", 0, 0, "");
        ListaRequisicoesAvulso lista = Robolectric.buildActivity(ListaRequisicoesAvulso.class).setup().get();
        RecyclerView rv = lista.findViewById(R.id.listaRequisicoes);
        // Idle lets the RecyclerView lay out its children before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView codigos = rv.getChildAt(i).findViewById(R.id.textRequisicao);
            // Clicks the entry whose codes include AV0001, which is the entry for point 207.
            if (codigos.getText().toString().contains("AV0001")) rv.getChildAt(i).findViewById(R.id.layoutPai).performClick();
        }

        // The delivery screen is built from the intent that the click started, so its total of 2
        // counts AV0001 and AV0002 at point 207.
        EntregaRequisicoesAvulso tela = Robolectric.buildActivity(EntregaRequisicoesAvulso.class,
                shadowOf(lista).getNextStartedActivity()).setup().get();
        assertEquals("Total: 2", ((TextView) tela.findViewById(R.id.textTotal)).getText().toString());

        tela.findViewById(R.id.btnLerCodBarras).performClick();
        // AV0003 belongs to point 208, so the read is refused with a toast and no camera is
        // started.
        shadowOf(tela).receiveResult(shadowOf(tela).getNextStartedActivity(), RESULT_OK,
                new Intent().putExtra("origem", 1).putExtra("scanResult", "AV0003"));
        assertNull(shadowOf(tela).getNextStartedActivity());
        assertEquals("Requisição não encontrada neste ponto.", ShadowToast.getTextOfLatestToast());

        tela.findViewById(R.id.btnLerCodBarras).performClick();
        // A code from this point goes on to the camera; after the photo, the row is delivered with
        // situacao 1, reading type 1 and a delivery operation id.
        lerComFoto(tela, "AV0001");
        AvulsoRequisicao r = AvulsoRequisicaoModel.getByCodRequisicao(app, "AV0001");
        assertEquals(1, r.getSituacao());
        assertEquals(1, r.getTipoLeituraEntrega());
        assertNotEquals("", r.getOperacaoMobileEntrega());
        assertEquals("Registradas: 1", ((TextView) tela.findViewById(R.id.textRegistrado)).getText().toString());

        tela.findViewById(R.id.btnFinalizar).performClick();
        assertEquals(FinalizarRequisicoesAvulso.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finalizadasComAssinaturaSaoEnviadasPeloJob() throws IOException {
        // Planted already delivered, with op_entrega as its delivery operation id, which the photo
        // below shares.
        requisicao(9001, 207, "AV0001", 1, 0, "op_entrega");
        FotoParte foto = new FotoParte();
        foto.setOperacaoMobile("op_entrega");
        foto.setSituacao(1);
        // This single photo is expected afterwards to be the one counted at situacao 2 and
        // sincronizar 100.
        foto.setTipoFoto(4);
        FotoParteModel.inserir(app, foto);

        FinalizarRequisicoesAvulso tela = Robolectric.buildActivity(FinalizarRequisicoesAvulso.class,
                new Intent(app, FinalizarRequisicoesAvulso.class).putExtra("requisicao", AvulsoRequisicaoModel.listTodasNaoFinalizada(app).get(0))).setup().get();
        ((EditText) tela.findViewById(R.id.editNome)).setText("João Silva");
        ((EditText) tela.findViewById(R.id.editRg)).setText("123456789");
        tela.findViewById(R.id.btnAssinar).performClick();
        Intent assinatura = shadowOf(tela).getNextStartedActivity();
        assertEquals(Assinatura.class.getName(), assinatura.getComponent().getClassName());
        // The signature screen answers through the same arquivo extra that the camera uses.
        shadowOf(tela).receiveResult(assinatura, RESULT_OK, new Intent().putExtra("arquivo", jpeg()));
        tela.findViewById(R.id.btnFinalizar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing asks for confirmation; idling before and after the click lets the dialog
        // appear and the save complete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tela.isFinishing());
        AvulsoRequisicao r = AvulsoRequisicaoModel.getByCodRequisicao(app, "AV0001");
        // A finished row is at 100 in both situacao and sincronizar before any upload.
        assertEquals(100, r.getSituacao());
        assertEquals(100, r.getSincronizar());
        assertEquals(1, FotoParteModel.countFotoObjetoBySituacaoAndSincronizar(app, 2, 100));
        assertTrue(AssinaturaPontoModel.countAssinaturasPontosByOperacaoMobile(app, r.getOperacaoMobile()) > 0);

        JobScheduler js = app.getSystemService(JobScheduler.class);
        // Finishing schedules the upload job; the test waits for it to be pending and then starts
        // the service itself, with null job parameters.
        esperar(() -> js.getPendingJob(ServiceUtils.ID_ALARME_AVULSO_REQUISICAO) != null);
        Robolectric.buildService(EnviaAvulsoRequisicaoJobService.class).create().get().onStartJob(null);
        // After the server accepts the upload, sincronizar reaches 200.
        esperar(() -> AvulsoRequisicaoModel.getByCodRequisicao(app, "AV0001").getSincronizar() == 200);
        List<Map<String, String>> enviados = servidor.recebidos("syncRequisicao_avulso_v2.php");
        Map<String, String> enviado = enviados.get(enviados.size() - 1);
        assertEquals("9001", enviado.get("idSol"));
        assertEquals("João Silva", enviado.get("nomeRecebe"));
        assertEquals("123456789", enviado.get("rgRecebe"));
        // fotoEntregaReq carries the delivery operation id string, not the image.
        assertEquals("op_entrega", enviado.get("fotoEntregaReq"));
    }

    @Test
    public void recusadaPeloServidorContinuaPendente() {
        // The server holds no avulso requisition 9009 (data.json), so it answers ERRO.
        requisicao(9009, 207, "AV0009", 100, 100, "");
        // Polling stops at the first attempt counted; the rejected row keeps sincronizar 100.
        Robolectric.buildService(EnviaAvulsoRequisicaoJobService.class).create().get().onStartJob(null);
        SharedUtils sp = new SharedUtils(app);
        esperar(() -> sp.getTentativasReq() == 1);
        assertEquals(100, AvulsoRequisicaoModel.getByCodRequisicao(app, "AV0009").getSincronizar());
    }

    @Test
    public void semRecebedorSoFinalizaComOcorrencia() {
        requisicao(9002, 207, "AV0002", 1, 0, "");
        FinalizarRequisicoesAvulso tela = Robolectric.buildActivity(FinalizarRequisicoesAvulso.class,
                new Intent(app, FinalizarRequisicoesAvulso.class).putExtra("requisicao", AvulsoRequisicaoModel.listTodasNaoFinalizada(app).get(0))).setup().get();
        // With no receiver name, RG or signature, finishing is refused with a dialog that names
        // Assinatura.
        tela.findViewById(R.id.btnFinalizar).performClick();
        assertTrue(ultimaMensagem().contains("Assinatura"));

        tela.findViewById(R.id.btnOcorrencia).performClick();
        Intent ocorrencias = shadowOf(tela).getNextStartedActivity();
        // The occurrence picker is opened with origem 3.
        assertEquals(3, ocorrencias.getIntExtra("origem", 0));
        shadowOf(tela).receiveResult(ocorrencias, RESULT_OK,
                new Intent().putExtra("idOcorrencia", 3).putExtra("ocorrencia", "#3|Material não liberado#"));
        tela.findViewById(R.id.btnFinalizar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AvulsoRequisicao r = AvulsoRequisicaoModel.getByCodRequisicao(app, "AV0002");
        // An occurrence lets the row finish without any signature.
        assertEquals(100, r.getSituacao());
        assertEquals(3, r.getIdOcorrencia());
    }

    @Test
    public void conferenciaDoDiaRemoveAsFinalizadasNoServidor() {
        // The row is uploaded first so it reaches 200, which gives the daily check a synced
        // requisition to ask about.
        requisicao(9003, 208, "AV0003", 100, 100, "");
        Robolectric.buildService(EnviaAvulsoRequisicaoJobService.class).create().get().onStartJob(null);
        esperar(() -> AvulsoRequisicaoModel.getByCodRequisicao(app, "AV0003").getSincronizar() == 200);

        Robolectric.buildActivity(ListaRequisicoesAvulso.class).setup();
        // Opening the list runs the check, and confere for 9003 is expected to drop to 0.
        esperar(() -> AvulsoRequisicaoModel.confere(app, 9003) == 0);

        // Once a day: a second opening asks nothing.
        requisicao(9002, 207, "AV0002", 100, 200, "");
        Robolectric.buildActivity(ListaRequisicoesAvulso.class).setup();
        // Only one request reached confereRequsicao.php across both openings, so row 9002 was
        // never checked and keeps its count of 1.
        assertEquals(1, servidor.recebidos("confereRequsicao.php").size());
        assertEquals(1, AvulsoRequisicaoModel.confere(app, 9002));
    }

    /**
     * Inserts a row straight into the local table, skipping the reading flow, so each test starts
     * from the situacao and sincronizar it needs.
     */
    private void requisicao(int idSol, int idPonto, String codigo, int situacao, int sincronizar, String operacaoMobileEntrega) {
        AvulsoRequisicao r = new AvulsoRequisicao();
        r.setIdSol(idSol);
        r.setIdPonto(idPonto);
        r.setCodRequisicao(codigo);
        r.setSituacao(situacao);
        r.setSincronizar(sincronizar);
        r.setOperacaoMobileEntrega(operacaoMobileEntrega);
        // The server takes a finished requisition only with its end time.
        if (situacao == 100) r.setHorarioFim("17122026120000");
        AvulsoRequisicaoModel.inserir(app, r);
    }

    /** Answers the scanner the screen opened with the code, then the camera it opens with a photo. */
    private void lerComFoto(Activity tela, String codigo) throws IOException {
        // Each answer goes to the activity started last, so the scanner must be the pending one;
        // the camera check fails the test if the read was refused instead.
        shadowOf(tela).receiveResult(shadowOf(tela).getNextStartedActivity(), RESULT_OK,
                new Intent().putExtra("origem", 1).putExtra("scanResult", codigo));
        Intent camera = shadowOf(tela).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(tela).receiveResult(camera, RESULT_OK, new Intent().putExtra("arquivo", jpeg()));
    }

    private static String ultimaMensagem() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns empty text when there is no dialog or no message, so esperar can poll with
        // equals before any dialog has appeared.
        return dialog == null || shadowOf(dialog).getMessage() == null ? "" : shadowOf(dialog).getMessage().toString();
    }
}
