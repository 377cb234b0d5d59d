package br.com.selteren.cpmtracking.oncoclinicas.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, pedido).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.button_capture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.btn_aceitar).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String arquivo = shadowOf(camera).getResultIntent().getStringExtra("arquivo");
        assertNotNull(BitmapFactory.decodeFile(arquivo));
    }
}
