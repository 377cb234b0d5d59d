/*
 * Covers DadosJobService, which collects battery, signal and one GPS fix and posts them to
 * syncDadosCel.php. Each test starts with location granted, GPS enabled and a sticky battery
 * broadcast at 45 of 100. With a server, the fix is posted and cached, and the alarm the job sets
 * schedules it again. Without a server, the fix goes to the local position queue. When no fix
 * comes, the job finishes on its own, disconnects its Google API client and still sets the alarm.
 */
package br.com.selteren.cpmtracking.oncoclinicas.jobs;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import br.com.selteren.cpmtracking.oncoclinicas.db.posicao.PosicaoModel;
import br.com.selteren.cpmtracking.oncoclinicas.jobs.service.DadosJobService;
import br.com.selteren.cpmtracking.oncoclinicas.utils.ServiceUtils;

import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.reflect.Field;
import java.util.Map;

/** DadosJobService: battery, signal and one location fix to syncDadosCel.php. */
public class DadosJobServiceTest extends JobsTest {

    @Before
    public void gpsEBateria() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The battery state the system keeps as a sticky broadcast.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @Test
    public void posicaoDoGpsEnviadaEAlarmeReagendaOJob() {
        rodarComPosicao();
        // The upload is made after the fix arrives, so the test waits for it.
        esperar(() -> !servidor.recebidos("syncDadosCel.php").isEmpty());
        Map<String, String> enviado = servidor.recebidos("syncDadosCel.php").get(0);
        assertEquals("-23.5613", enviado.get("latitude"));
        // Level 45 on scale 100 arrives at the server as 45.0.
        assertEquals("45.0", enviado.get("bateria"));
        // The last latitude is also cached in shared preferences.
        assertEquals("-23.5613", sp.getLatCache());

        // ALARME_DADOS reaches DadosReceiver, which schedules the job again.
        ShadowAlarmManager alarmes = shadowOf(app.getSystemService(AlarmManager.class));
        esperar(() -> alarmes.peekNextScheduledAlarm() != null);
        // Firing the alarm sends its broadcast; idling the main looper lets the receiver run
        // before the pending job is checked.
        alarmes.fireAlarm(alarmes.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(jobs.getPendingJob(ServiceUtils.ID_ALARME_DADOS));
    }

    @Test
    public void semServidorPosicaoVaiParaAFila() {
        // With the server stopped nothing answers the upload, so the fix goes to the local queue.
        servidor.stop();
        servidor = null;
        rodarComPosicao();
        esperar(() -> PosicaoModel.listaPosicao(app).size() == 1);
        assertEquals("-23.5613", PosicaoModel.listaPosicao(app).get(0).getLatitude());
    }

    @Test
    public void semPosicaoJobTerminaComGpsDesligadoEAlarmeReagendado() throws Exception {
        // The job is created and started directly with null parameters, and no fix is ever
        // simulated.
        DadosJobService job = Robolectric.buildService(DadosJobService.class).create().get();
        // True means the work goes on after onStartJob returns.
        assertTrue(job.onStartJob(null));
        // No fix comes: after 6 s the job ends, its updates stopped and the next run armed.
        esperar(() -> shadowOf(job).getIsJobFinished());
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        // The client is private, so it is read through reflection to check that it was
        // disconnected.
        Field cliente = DadosJobService.class.getDeclaredField("mGoogleApiClient");
        cliente.setAccessible(true);
        assertFalse(((GoogleApiClient) cliente.get(job)).isConnected());
    }

    /** Runs the job as the system would; once it asked for updates, the GPS gives a fix. */
    private void rodarComPosicao() {
        // The looper is idled after the job starts so its location request is registered before
        // the fix is simulated.
        rodar(DadosJobService.class);
        shadowOf(Looper.getMainLooper()).idle();
        Location fixo = new Location(LocationManager.GPS_PROVIDER);
        fixo.setLatitude(-23.5613);
        fixo.setLongitude(-46.6565);
        fixo.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fixo);
    }
}
