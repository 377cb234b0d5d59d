/*
 * Stand-in for ImageCapture of the old alpha CameraX API (androidx.camera:camera-core), because
 * no camera-core release is served here and no camera exists under Robolectric. A capture while
 * bound succeeds with an empty image; while unbound it fails. Both arrive on the main thread.
 */
package androidx.camera.core;

import androidx.annotation.Nullable;

public class ImageCapture extends UseCase {

    public enum CaptureMode {
        MIN_LATENCY
    }

    public enum UseCaseError {
        UNKNOWN_ERROR
    }

    public abstract static class OnImageCapturedListener {

        public void onCaptureSuccess(ImageProxy image, int rotationDegrees) {
            image.close();
        }

        public void onError(UseCaseError useCaseError, String message, @Nullable Throwable cause) {
        }
    }

    public ImageCapture(ImageCaptureConfig config) {
    }

    public void takePicture(OnImageCapturedListener listener) {
        noPrincipal(() -> {
            if (ligado) {
                listener.onCaptureSuccess(() -> { }, 0);
            } else {
                listener.onError(UseCaseError.UNKNOWN_ERROR, "ImageCapture n\u00e3o est\u00e1 ligado", null);
            }
        });
    }

    /** No flash here: the mode changes nothing in the frame. */
    public void setFlashMode(FlashMode flashMode) {
    }

    /** No sensor here: captures always report 0 degrees. */
    public void setTargetRotation(int rotation) {
    }
}
