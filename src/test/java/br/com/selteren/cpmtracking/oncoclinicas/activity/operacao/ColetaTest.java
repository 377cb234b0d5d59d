/*
 * Drives the collection screens of a started route at Clínica Paulista under Robolectric and
 * checks what each flow stores. Coleta hands each label to FormRegistraMaterial for a result and
 * then asks the camera for a photo. The helpers replay that chain by answering each queued
 * activity request in the order the screen issued it, so every request must be consumed once and
 * in turn. ColetaCaixa instead asks for seal, sample and temperature through successive dialogs,
 * and ColetaCaixaItens, opened from the box list, reads the box's items.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.ListaOcorrencias;
import br.com.selteren.cpmtracking.oncoclinicas.activity.barcode.BarcodeScanner;
import br.com.selteren.cpmtracking.oncoclinicas.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.oncoclinicas.db.Img_completa.ImgCompletaModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.caixa.Caixa;
import br.com.selteren.cpmtracking.oncoclinicas.db.foto_partes.FotoParteModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.Objeto;
import br.com.selteren.cpmtracking.oncoclinicas.db.objetos.ObjetoModel;
import br.com.selteren.cpmtracking.oncoclinicas.db.pontos.Ponto;

import java.io.IOException;

/** Collection at a point: labels through FormRegistraMaterial, and boxes with their items. */
public class ColetaTest extends RotaIniciadaTest {

    /**
     * Set in pontoDeColeta; every screen gets it as the "ponto" extra, and stored objects are
     * looked up by its idMov.
     */
    private Ponto ponto;

    @Before
    public void pontoDeColeta() {
        // Granted before the route starts and before any screen opens, since these flows start the
        // camera.
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        iniciarRota();
        ponto = ponto("Clínica Paulista");
    }

    /**
     * Covers both entry paths: a scanned label is expected with codLeitura 1, a label typed
     * through the manual-reading menu with 2, and each ends with one photo stored.
     */
    @Test
    public void etiquetaLidaEDigitadaViramObjetosComFoto() throws IOException {
        Coleta coleta = abrir(Coleta.class);
        coleta.findViewById(R.id.btnLeitura).performClick();
        // The scanner is answered with origem 1 and the code, after which Coleta is expected to
        // request FormRegistraMaterial.
        responder(coleta, BarcodeScanner.class, new Intent().putExtra("origem", 1).putExtra("scanResult", "ABC123"));
        FormRegistraMaterial form = formulario(coleta);
        // Spinner position 1 with a second quantity of 1; the asserts below expect idTipoAmostra
        // 1, qtde 2, idTipoAmostra2 2, qtde2 1, and the temperature kept as the text "4.5".
        preencher(form, 1, "2", "1", "4.5");
        devolver(coleta, form);
        // The photo is requested only after the form has returned, and answering it is what gives
        // the object the image checked below.
        fotografar(coleta);

        Objeto lido = ObjetoModel.getObjetoByNumObjeto(app, "ABC123", ponto.getIdMov());
        assertEquals(1, lido.getCodLeitura());
        assertEquals(1, lido.getIdAmostra());
        assertEquals(1, lido.getIdTipoAmostra());
        assertEquals(2, lido.getQtdeAmostra());
        assertEquals(2, lido.getIdTipoAmostra2());
        assertEquals(1, lido.getQtdeAmostra2());
        assertEquals("4.5", lido.getTemperatura());
        assertEquals(1, lido.getConferido());
        assertNotNull(ImgCompletaModel.getImagemByOperacaoMobile(app, lido.getOperacaoMobileObjeto()));

        shadowOf(coleta).clickMenuItem(R.id.actionLeituraManual);
        form = formulario(coleta);
        ((EditText) form.findViewById(R.id.etiqueta)).setText("DEF456");
        // Position 2 with an empty second quantity and an empty temperature is still accepted, and
        // leaves idTipoAmostra2 at 0.
        preencher(form, 2, "3", "", "");
        devolver(coleta, form);
        fotografar(coleta);

        Objeto digitado = ObjetoModel.getObjetoByNumObjeto(app, "DEF456", ponto.getIdMov());
        assertEquals(2, digitado.getCodLeitura());
        assertEquals(3, digitado.getIdTipoAmostra());
        assertEquals(0, digitado.getIdTipoAmostra2());
        // One photo per object, so two are counted for tipoFoto 0, matching the two readings shown
        // in textQtdeRealizados.
        assertEquals(2, FotoParteModel.countFotoEmAnaliseByTipoFoto(app, 0));
        assertEquals("2", ((TextView) coleta.findViewById(R.id.textQtdeRealizados)).getText().toString());
    }

    /**
     * Refusing the form must end the flow: a cancel toast, no camera request and no stored object.
     */
    @Test
    public void formularioRecusadoNaoDeixaNada() {
        Coleta coleta = abrir(Coleta.class);
        // dialogColeta is called directly with the label and a reading code, skipping the scanner.
        coleta.dialogColeta("XYZ789", 1);
        FormRegistraMaterial form = formulario(coleta);
        form.findViewById(R.id.btnRecusar).performClick();
        devolver(coleta, form);

        assertEquals("Operação cancelada", ShadowToast.getTextOfLatestToast());
        // Null means Coleta queued nothing after the form, in particular no camera request.
        assertNull(shadowOf(coleta).getNextStartedActivityForResult());
        assertNull(ObjetoModel.getObjetoByNumObjeto(app, "XYZ789", ponto.getIdMov()));
    }

    /**
     * Validation: confirming with no sample chosen is refused with a toast; at position 1 an empty
     * temperature keeps the form open, while a negative value is accepted.
     */
    @Test
    public void formularioExigeAmostraETemperaturaObrigatoria() {
        Coleta coleta = abrir(Coleta.class);
        coleta.dialogColeta("ABC123", 1);
        FormRegistraMaterial form = formulario(coleta);

        form.findViewById(R.id.btnConfirmar).performClick();
        assertEquals("Escolha uma amostra", ShadowToast.getTextOfLatestToast());
        // Sample and both quantities are filled but the temperature is empty, so the form must not
        // finish.
        preencher(form, 1, "1", "1", "");
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.editTemperatura)).setText("-2.5");
        form.findViewById(R.id.btnConfirmar).performClick();
        assertTrue(form.isFinishing());
    }

    /**
     * A box read by scanner, then two of its items, then finishing the collection.
     */
    @Test
    public void caixaColetadaComSeusItens() {
        ColetaCaixa tela = abrir(ColetaCaixa.class);
        tela.findViewById(R.id.btnLeitura).performClick();
        responder(tela, BarcodeScanner.class, new Intent().putExtra("origem", 1).putExtra("scanResult", "CX001"));

        // Three dialogs follow in turn: seal number, then sample with quantity, then temperature;
        // each is answered with its positive button.
        digitar(dialogo(), R.id.text, "LC01");
        AlertDialog form = dialogo();
        ((Spinner) form.findViewById(R.id.spinnerAmostra)).setSelection(2);
        digitar(form, R.id.quantidade, "3");
        digitar(dialogo(), R.id.text, "5.0");

        ListView caixas = tela.findViewById(R.id.listaCaixas);
        assertEquals(1, caixas.getCount());
        Objeto objetoCaixa = ObjetoModel.getCaixaByNumCaixaTipo(app, "CX001", 2, ponto.getIdMov());
        // The box itself is stored as an Objeto with numObjeto "-1", found by box number with tipo
        // 2.
        assertEquals("-1", objetoCaixa.getNumObjeto());
        assertEquals("LC01", objetoCaixa.getNumLacre());
        assertEquals(2, objetoCaixa.getIdAmostra());
        assertEquals(3, objetoCaixa.getQtdeAmostra());
        assertEquals("5.0", objetoCaixa.getTemperatura());

        // Clicking the box row starts ColetaCaixaItens with the Caixa as the "caixa" extra, and
        // the item screen is built from that same intent.
        shadowOf(caixas).performItemClick(0);
        Intent itens = shadowOf(tela).getNextStartedActivity();
        assertEquals("CX001", ((Caixa) itens.getSerializableExtra("caixa")).getNumCaixa());
        ColetaCaixaItens telaItens = Robolectric.buildActivity(ColetaCaixaItens.class, itens).setup().get();
        telaItens.findViewById(R.id.btnLeitura).performClick();
        responder(telaItens, BarcodeScanner.class, new Intent().putExtra("origem", 1).putExtra("scanResult", "IT01"));
        // One item was scanned; the second is typed through the manual-reading menu.
        shadowOf(telaItens).clickMenuItem(R.id.actionLeituraManual);
        digitar(dialogo(), R.id.text, "IT02");

        assertEquals(2, ((ListView) telaItens.findViewById(R.id.listaObjetos)).getCount());
        assertTrue(sp.getInseriuItensNaCaixa());
        assertEquals(2, ObjetoModel.countObjetoByPontoTipoSituacaoNumCaixaNaoVazio(app, ponto, 2, 10, "CX001"));
        // The typed item carries the box's seal number LC01.
        assertEquals("LC01", ObjetoModel.getObjetoByNumObjeto(app, "IT02", ponto.getIdMov()).getNumLacre());

        // With a box collected, finishing closes the screen and sets the flag read back from
        // SharedUtils.
        tela.findViewById(R.id.btnFinalizarColeta).performClick();
        assertTrue(tela.isFinishing());
        assertTrue(sp.getColetouCaixas());
    }

    /**
     * Finishing with no box read asks for confirmation and then, instead of closing, opens
     * ListaOcorrencias with origem 2.
     */
    @Test
    public void nenhumaCaixaPedeOcorrencia() {
        ColetaCaixa tela = abrir(ColetaCaixa.class);
        tela.findViewById(R.id.btnFinalizarColeta).performClick();
        confirmar();

        assertFalse(tela.isFinishing());
        Intent ocorrencia = shadowOf(tela).getNextStartedActivity();
        assertEquals(ListaOcorrencias.class.getName(), ocorrencia.getComponent().getClassName());
        assertEquals(2, ocorrencia.getIntExtra("origem", 0));
    }

    /**
     * Runs the screen through setup() with the point as the "ponto" extra.
     */
    private <T extends Activity> T abrir(Class<T> tela) {
        return Robolectric.buildActivity(tela, new Intent(app, tela).putExtra("ponto", ponto)).setup().get();
    }

    /**
     * Consumes the oldest queued for-result request, checks that it targets the expected class,
     * and answers it with RESULT_OK and the given intent.
     */
    private static void responder(Activity tela, Class<?> aberta, Intent resultado) {
        ShadowActivity.IntentForResult pedido = shadowOf(tela).getNextStartedActivityForResult();
        assertEquals(aberta.getName(), pedido.intent.getComponent().getClassName());
        shadowOf(tela).receiveResult(pedido.intent, Activity.RESULT_OK, resultado);
    }

    /**
     * Only peeks, so the form request stays queued for devolver to consume; the request code must
     * be REQUEST_FORM, and the form is built from the intent Coleta sent.
     */
    private static FormRegistraMaterial formulario(Coleta coleta) {
        ShadowActivity.IntentForResult pedido = shadowOf(coleta).peekNextStartedActivityForResult();
        assertEquals(FormRegistraMaterial.REQUEST_FORM, pedido.requestCode);
        return Robolectric.buildActivity(FormRegistraMaterial.class, pedido.intent).setup().get();
    }

    /**
     * Sets spinner position, both quantities and temperature, then presses confirm; whether
     * validation let it through is for the caller to check.
     */
    private static void preencher(FormRegistraMaterial form, int amostra, String qtde, String qtde2, String temperatura) {
        ((Spinner) form.findViewById(R.id.spinnerAmostra)).setSelection(amostra);
        ((EditText) form.findViewById(R.id.editQuantidade)).setText(qtde);
        ((EditText) form.findViewById(R.id.editQuantidade2)).setText(qtde2);
        ((EditText) form.findViewById(R.id.editTemperatura)).setText(temperatura);
        form.findViewById(R.id.btnConfirmar).performClick();
    }

    /**
     * The form must already be finishing; its result code and intent are passed back to Coleta
     * against the request that started it, which also removes that request from the queue.
     */
    private static void devolver(Coleta coleta, FormRegistraMaterial form) {
        assertTrue(form.isFinishing());
        Intent pedido = shadowOf(coleta).getNextStartedActivityForResult().intent;
        shadowOf(coleta).receiveResult(pedido, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    /**
     * Answers the camera request with jpeg() as the "arquivo" extra.
     */
    private void fotografar(Activity tela) throws IOException {
        responder(tela, CameraActivity.class, new Intent().putExtra("arquivo", jpeg()));
    }

    /**
     * Fills one field of a dialog and presses its positive button.
     */
    private static void digitar(AlertDialog dialogo, int campo, String texto) {
        ((EditText) dialogo.findViewById(campo)).setText(texto);
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
