/*
 * Stand-in for the use case base class of the old alpha CameraX API (androidx.camera:camera-core),
 * because no camera-core release is served here and no camera exists under Robolectric. Only the
 * members CameraActivity needs.
 */
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;

public abstract class UseCase {

    boolean ligado;

    /** Called by CameraX.bindToLifecycle on the main thread. */
    void ligar() {
        ligado = true;
    }

    /** Called by CameraX.unbindAll. */
    void desligar() {
        ligado = false;
    }

    /** Callbacks reach the app on the main thread, after the current call returns. */
    static void noPrincipal(Runnable acao) {
        new Handler(Looper.getMainLooper()).post(acao);
    }
}
