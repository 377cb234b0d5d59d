/*
 * Stand-in for ImageCaptureConfig of the old alpha CameraX API (androidx.camera:camera-core),
 * because no camera-core release is served here and no camera exists under Robolectric.
 */
package androidx.camera.core;

import android.util.Rational;

public final class ImageCaptureConfig {

    private ImageCaptureConfig() {
    }

    public static final class Builder {

        public Builder setTargetAspectRatio(Rational aspectRatio) {
            return this;
        }

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
            return this;
        }

        public ImageCaptureConfig build() {
            return new ImageCaptureConfig();
        }
    }
}
