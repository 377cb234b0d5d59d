/*
 * Follows an insumo route from InicioRota to ListaPontos. A route with rotinaInsumo 1 opens
 * ColetaInsumo first, where one code is scanned and one is typed in, each with its own volume.
 * Finishing the collection sends the readings to syncMovimentacoes_material_insumo.php under the
 * current movement id, and then the point list opens with inicioRota set. entregadorLogado,
 * iniciar and the stub server are inherited from ServidorTest, and confirmar drives each dialog in
 * turn.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

public class ColetaInsumoTest extends ServidorTest {

    @Test
    public void rotaDeInsumosComecaPelaColetaEOsInsumosLidosSaoEnviados() throws Exception {
        SharedUtils sp = entregadorLogado();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        Rota rota = new Rota();
        rota.set_id(11);
        rota.setRota("Rota B - Insumos");
        // rotinaInsumo 1 is what sends InicioRota to ColetaInsumo instead of the point list.
        rota.setRotinaInsumo(1);
        InicioRota inicio = iniciar(rota);
        Intent coleta = shadowOf(inicio).getNextStartedActivity();
        assertEquals(ColetaInsumo.class.getName(), coleta.getComponent().getClassName());

        ColetaInsumo activity = Robolectric.buildActivity(ColetaInsumo.class, coleta).setup().get();
        activity.findViewById(R.id.btnLeitura).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("origem", 1).putExtra("scanResult", "INS0001"));
        // The scan opens a volume dialog, and 3 is typed into its text field.
        confirmar(R.id.text, "3");
        shadowOf(activity).clickMenuItem(R.id.actionLeituraManual);
        // A manual reading asks for the code first and then for its volume in a second dialog.
        confirmar(R.id.codigo, "INS0002");
        confirmar(R.id.text, "2");
        // The realized count is the number of codes (2), while the total adds up the volumes: 3 +
        // 2 = 5.
        assertEquals("2", ((TextView) activity.findViewById(R.id.textQtdeRealizados)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.textQtdeTotal)).getText().toString());

        activity.findViewById(R.id.btnFinalizarColeta).performClick();
        // Field 0 with a null value only presses OK on the confirmation dialog.
        confirmar(0, null);
        // The next screen starts later than the click; peekNextStartedActivity leaves the intent
        // in place for the check below.
        esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent pontos = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListaPontos.class.getName(), pontos.getComponent().getClassName());
        assertTrue(pontos.getBooleanExtra("inicioRota", false));
        assertTrue(sp.getColetaMaterialInsumo());
        Map<String, String> enviado = servidor.recebidos("syncMovimentacoes_material_insumo.php").get(0);
        // The upload is keyed by the movement id held in SharedUtils.
        assertEquals(String.valueOf(sp.getIdMov()), enviado.get("idMov"));
        JSONArray insumos = new JSONObject(enviado.get("insumos")).getJSONArray("insumos");
        assertEquals(2, insumos.length());
        // The first code read sits at index 1, after INS0002, and keeps its volume of 3.
        assertEquals("INS0001", insumos.getJSONObject(1).getString("codigo"));
        assertEquals(3, insumos.getJSONObject(1).getInt("volume"));
    }

    /** Fills the field (if any) of the dialog just shown and presses its positive button. */
    private static void confirmar(int campo, String valor) {
        // Idle first, so the latest dialog fetched is the one the last action posted.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
        // A null valor skips the field for dialogs that only need a button; otherwise the field is
        // cast to EditText.
        if (valor != null) ((EditText) dialogo.findViewById(campo)).setText(valor);
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
