/*
 * Robolectric tests of the InformacaoGps screen's three steps: GPS, then location permissions,
 * then finishing. With GPS on, pressing btnGPS enables btnPermissoes. Once both location
 * permissions are granted, btnPermissoes enables btnFinalizar, and btnFinalizar finishes the
 * activity. With GPS off, btnGPS opens the location settings screen for a result, and
 * btnPermissoes stays disabled until that result comes back. Each test sets the GPS provider state
 * on the shadow LocationManager before it builds the activity.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import br.com.selteren.cpmtracking.oncoclinicas.R;

@RunWith(RobolectricTestRunner.class)
public class InformacaoGpsTest {

    @Test
    public void passaPeloGpsPermissoesEFinaliza() {
        Application app = RuntimeEnvironment.getApplication();
        // The provider must be on before the activity is built, so that btnGPS goes straight to
        // enabling btnPermissoes and does not open settings.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        InformacaoGps tela = Robolectric.buildActivity(InformacaoGps.class).setup().get();
        Button btnPermissoes = tela.findViewById(R.id.btnPermissoes);
        Button btnFinalizar = tela.findViewById(R.id.btnFinalizar);
        assertFalse(btnPermissoes.isEnabled());

        tela.findViewById(R.id.btnGPS).performClick();
        // Runs the work posted to the main looper, so whatever the click scheduled is done before
        // the enabled check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(btnPermissoes.isEnabled());

        // First press asks for the permissions; once granted, the next press enables Finalizar.
        btnPermissoes.performClick();
        // The request that Robolectric recorded supplies the request code and permission list that
        // are handed back to the callback below.
        ShadowActivity.PermissionsRequest pedido = shadowOf(tela).getLastRequestedPermission();
        assertNotNull(pedido);
        // Granting on the shadow application does not call the activity's callback, so the test
        // calls onRequestPermissionsResult itself with both results granted.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        tela.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        btnPermissoes.performClick();
        assertTrue(btnFinalizar.isEnabled());

        btnFinalizar.performClick();
        assertTrue(tela.isFinishing());
    }

    @Test
    public void gpsDesligadoPedeAtivacaoNasConfiguracoes() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        InformacaoGps tela = Robolectric.buildActivity(InformacaoGps.class).setup().get();

        tela.findViewById(R.id.btnGPS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This entry keeps the intent and its request code, so receiveResult below can route the
        // answer back to the screen.
        ShadowActivity.IntentForResult pedido = shadowOf(tela).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, pedido.intent.getAction());
        assertFalse(tela.findViewById(R.id.btnPermissoes).isEnabled());

        // The shadow GPS provider is still off at this point, yet RESULT_OK from settings is
        // expected to enable btnPermissoes.
        shadowOf(tela).receiveResult(pedido.intent, Activity.RESULT_OK, null);
        assertTrue(tela.findViewById(R.id.btnPermissoes).isEnabled());
    }
}
