/*
 * Robolectric tests of CameraActivity. A photo taken from InicioRota's odometer button and then
 * accepted returns RESULT_OK, with the path of a decodable image in arquivo. A failed capture
 * shows an error dialog that back does not close. Starting the camera a second time through the
 * permission callback still leaves only one orientation sensor listener. camera() builds the
 * activity with CAMERA and WRITE_EXTERNAL_STORAGE already granted.
 */
package br.com.selteren.cpmtracking.oncoclinicas.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import br.com.selteren.cpmtracking.oncoclinicas.R;
import br.com.selteren.cpmtracking.oncoclinicas.activity.operacao.InicioRota;
import br.com.selteren.cpmtracking.oncoclinicas.assistant.bean.Rota;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /** The odometer photo: InicioRota opens the camera, the picture taken and accepted comes back as a JPEG. */
    @Test
    public void fotoAceitaVoltaComoArquivoJpeg() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        InicioRota inicio = Robolectric.buildActivity(InicioRota.class,
                new Intent(app, InicioRota.class).putExtra("rota", new Rota())).setup().get();
        inicio.findViewById(R.id.btnFotoOdo).performClick();
        Intent pedido = shadowOf(inicio).getNextStartedActivity();

        // CameraActivity is built from the intent InicioRota started, so the extras that
        // InicioRota passes are exercised.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, pedido).setup().get();
        // Idling after each step lets the camera setup, the capture and the acceptance finish
        // before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.button_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.btn_aceitar).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String arquivo = shadowOf(camera).getResultIntent().getStringExtra("arquivo");
        // decodeFile returns null unless the path names a readable image, so this shows the file
        // holds a real picture.
        assertNotNull(BitmapFactory.decodeFile(arquivo));
    }

    /** The error dialog asks to restart or close: back and outside taps leave it open. */
    @Test
    public void erroDaCameraSoFechaPorUmDosBotoes() {
        ActivityController<CameraActivity> controle = camera();
        // Paused, the camera is unbound, so a capture fails.
        controle.pause();
        shadowOf(Looper.getMainLooper()).idle();
        controle.get().findViewById(R.id.button_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog erro = ShadowDialog.getLatestDialog();
        assertTrue(erro.isShowing());
        // Back is sent to the dialog itself, so the activity's own back handling plays no part.
        erro.onBackPressed();
        assertTrue(erro.isShowing());
    }

    /** On a first start the permission answer starts the camera again after onResume did. */
    @Test
    public void cameraIniciadaDuasVezesDeixaUmSoSensorDeOrientacao() {
        SensorManager sensores = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // Adds an accelerometer so there is a sensor to listen to; the assertion counts the
        // listeners on this sensor manager.
        shadowOf(sensores).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        CameraActivity camera = camera().get();
        // The callback is invoked directly, with both permissions granted, after setup has already
        // run onResume.
        camera.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Exactly one listener must remain: the second start must not add another.
        assertEquals(1, shadowOf(sensores).getListeners().size());
    }

    private static ActivityController<CameraActivity> camera() {
        Application app = RuntimeEnvironment.getApplication();
        // Unlike the first test, READ_EXTERNAL_STORAGE is not granted here; these tests need only
        // CAMERA and WRITE_EXTERNAL_STORAGE.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup();
    }
}
