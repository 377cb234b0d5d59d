/*
 * Stand-in for Preview of the old alpha CameraX API (androidx.camera:camera-core), because no
 * camera-core release is served here and no camera exists under Robolectric. On binding it hands
 * a new SurfaceTexture to the listener on the main thread. No frame is drawn into it: Robolectric
 * gives TextureView no texture layer, so TextureView.getBitmap() returns a blank bitmap of the
 * view's size whatever the SurfaceTexture holds, and a Surface made from a SurfaceTexture cannot
 * be locked in Robolectric's native graphics mode.
 */
package androidx.camera.core;

import android.graphics.SurfaceTexture;

public class Preview extends UseCase {

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {

        private final SurfaceTexture surfaceTexture;

        PreviewOutput(SurfaceTexture surfaceTexture) {
            this.surfaceTexture = surfaceTexture;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }
    }

    private OnPreviewOutputUpdateListener listener;

    public Preview(PreviewConfig config) {
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    void ligar() {
        super.ligar();
        // Detached: no GL context exists to attach a texture to.
        PreviewOutput output = new PreviewOutput(new SurfaceTexture(false));
        noPrincipal(() -> {
            // A preview unbound before this runs delivers nothing, as startCamera may rebind.
            if (ligado) listener.onUpdated(output);
        });
    }
}
