/*
 * Tests route start on InicioRota against the test server of ServidorTest. Each test starts with a
 * logged-in courier, camera, storage and location granted, GPS enabled, and the screen opened for
 * route 10. A valid start needs the odometer photo, the odometer value and a location fix before
 * ListaPontos opens; a missing photo stops the flow before any dialog; a server clock skew sends
 * the user to InformarDataHora without starting the route.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.operacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.ServidorTest;
import br.com.selteren.cpmtracking.oncoclinicas.activity.InformarDataHora;
import br.com.selteren.cpmtracking.oncoclinicas.activity.camera.CameraActivity;
import br.com.selteren.cpmtracking.oncoclinicas.api.IniciarRota;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;
import br.com.selteren.cpmtracking.oncoclinicas.utils.SharedUtils;

public class InicioRotaTest extends ServidorTest {

    /**
     * Read after each flow to see whether a route was started, with idMov above 0.
     */
    private SharedUtils sp;
    private Rota rota;
    private InicioRota activity;

    @Before
    public void abrirTela() {
        sp = entregadorLogado();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is enabled so the location simulated later comes from an enabled provider.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        rota = new Rota();
        rota.set_id(10);
        rota.setRota("Rota A - Biológico");
        activity = Robolectric.buildActivity(InicioRota.class, new Intent(app, InicioRota.class).putExtra("rota", rota))
                .setup().get();
    }

    @Test
    public void rotaIniciadaComOdometroFotoEGpsAbreListaPontos() throws Exception {
        activity.findViewById(R.id.btnFotoOdo).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera is answered with jpeg() as the "arquivo" extra.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("arquivo", jpeg()));
        ((EditText) activity.findViewById(R.id.editOdometro)).setText("12345");

        activity.findViewById(R.id.btnEnviar).performClick();
        // Sending shows a confirmation dialog, accepted with its positive button.
        esperar(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs main-looper tasks left by the confirmation before the fix is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        Location local = new Location(LocationManager.GPS_PROVIDER);
        local.setLatitude(-23.55);
        local.setLongitude(-46.63);
        local.setTime(System.currentTimeMillis());
        // The simulated fix supplies the start latitude later seen in the request as "-23.55".
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(local);
        esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent proxima = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListaPontos.class.getName(), proxima.getComponent().getClassName());
        assertTrue(proxima.getBooleanExtra("inicioRota", false));
        // First request recorded for inicioRota_v1.php; its odometer, start latitude and a
        // non-empty odometer photo operation id are checked.
        Map<String, String> enviado = servidor.recebidos("inicioRota_v1.php").get(0);
        assertEquals("12345", enviado.get("odometro"));
        assertEquals("-23.55", enviado.get("latIni"));
        assertFalse(enviado.get("operacaoMobileOdoInicial").isEmpty());
        assertTrue(sp.getIdMov() > 0);
        assertTrue(sp.getPossuiRequisicao());
    }

    @Test
    public void semFotoDoOdometroRecusada() {
        ((EditText) activity.findViewById(R.id.editOdometro)).setText("12345");
        activity.findViewById(R.id.btnEnviar).performClick();

        esperar(() -> "Foto Odômetro Obrigatório".equals(ShadowToast.getTextOfLatestToast()));
        // No confirmation dialog and no idMov: the missing photo stops the flow first.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, sp.getIdMov());
    }

    @Test
    public void dataHoraErradaLevaAInformarDataHora() {
        // The skew applies to this test only and is reset in finally, so a failed wait does not
        // carry it into other tests.
        servidor.setDesvioRelogio(60);
        try {
            // IniciarRota is run directly, without going through the form, with a callback that
            // does nothing.
            new IniciarRota(activity, rota, "12345", "", "", aoTerminar(b -> { })).run();
            esperar(() -> shadowOf(activity).peekNextStartedActivity() != null);
        } finally {
            servidor.setDesvioRelogio(0);
        }

        assertEquals(InformarDataHora.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, sp.getIdMov());
    }
}
