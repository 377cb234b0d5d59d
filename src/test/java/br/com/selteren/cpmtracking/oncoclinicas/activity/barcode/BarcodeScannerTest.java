/*
 * Checks that BarcodeScanner returns a decoded code to its caller. The result is RESULT_OK with
 * the code under scanResult and the origem extra the screen was started with. The decoder is
 * bypassed: the test reaches the screen's private callback field by reflection and feeds it a
 * CODE_128 result. It then recreates the activity before reading the result.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.barcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerTest {

    /** A code the decoder reports is shown after the rotation and returned with the caller's origem. */
    @Test
    public void codigoLidoVoltaComOrigem() throws Exception {
        // The camera is granted so setup can get as far as giving the callback to the decoder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The host's media player plays the beep of any sound.
        ShadowMediaPlayer.setMediaInfoProvider(fonte -> new ShadowMediaPlayer.MediaInfo());
        Intent pedido = new Intent(RuntimeEnvironment.getApplication(), BarcodeScanner.class)
                .putExtra("titulo", "Coleta").putExtra("origem", 1);
        ActivityController<BarcodeScanner> controle = Robolectric.buildActivity(BarcodeScanner.class, pedido).setup();

        // The decoder's part: the callback the screen gave to decodeContinuous gets a result.
        Field campo = BarcodeScanner.class.getDeclaredField("callback");
        // callback is private, hence setAccessible; if the field is renamed, getDeclaredField
        // throws NoSuchFieldException and the test fails.
        campo.setAccessible(true);
        ((BarcodeCallback) campo.get(controle.get())).barcodeResult(
                new BarcodeResult(new Result("ABC123", null, null, BarcodeFormat.CODE_128), null));
        // After recreate, controle.get() returns the new instance, and that instance must still
        // deliver the result.
        controle.recreate();
        // Advancing the looper by one second runs the delayed work the screen posted before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        BarcodeScanner tela = controle.get();
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        assertEquals("ABC123", shadowOf(tela).getResultIntent().getStringExtra("scanResult"));
        assertEquals(1, shadowOf(tela).getResultIntent().getIntExtra("origem", 0));
    }
}
