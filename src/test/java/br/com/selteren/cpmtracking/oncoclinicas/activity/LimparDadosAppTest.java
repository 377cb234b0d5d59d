/*
 * Checks LimparDadosApp's data wipe. After the confirm dialog, a server confirmation clears the
 * application's user data, and the request sent to syncLimparDados.php carries the phone number.
 * If the server is stopped, the data stays and the screen shows one attempt fewer.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

public class LimparDadosAppTest extends ServidorTest {

    private ActivityManager am;

    /**
     * Every test starts from an activated phone, because the wipe request must carry its number.
     */
    @Before
    public void ativarCelular() {
        new SharedUtils(app).registrarCelular("11999990000", 1, 1, "3");
        am = app.getSystemService(ActivityManager.class);
    }

    @Test
    public void limpaOsDadosQuandoOServidorConfirma() {
        confirmarLimpeza(Robolectric.buildActivity(LimparDadosApp.class).setup().get());

        esperar(() -> shadowOf(am).isApplicationUserDataCleared());
        assertEquals("11999990000", servidor.recebidos("syncLimparDados.php").get(0).get("numCel"));
    }

    @Test
    public void semServidorGastaUmaTentativa() {
        // With the stub stopped, the request gets no answer; the field is nulled as well as
        // stopped.
        servidor.stop();
        servidor = null;
        LimparDadosApp tela = Robolectric.buildActivity(LimparDadosApp.class).setup().get();
        TextView info = tela.findViewById(R.id.infoLimparDados2);

        confirmarLimpeza(tela);

        // The expected text is built from the same string resource the screen uses, and 2
        // remaining means one attempt was spent.
        String restam2 = app.getString(R.string.tentativas_limpar_dados, "2");
        esperar(() -> restam2.contentEquals(info.getText()) && tela.findViewById(R.id.btnLimparDados).isEnabled());
        assertFalse(shadowOf(am).isApplicationUserDataCleared());
    }

    private static void confirmarLimpeza(LimparDadosApp tela) {
        tela.findViewById(R.id.btnLimparDados).performClick();
        // The wipe runs only after the dialog's positive button is pressed, so the helper clicks
        // both the screen button and the dialog button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
