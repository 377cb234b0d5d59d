/*
 * Stand-in for PreviewConfig of the old alpha CameraX API (androidx.camera:camera-core), because
 * no camera-core release is served here and no camera exists under Robolectric. The stand-in's
 * preview has no sensor to configure, so the settings are accepted, 0x0 included, and unused.
 */
package androidx.camera.core;

import android.util.Rational;
import android.util.Size;

public final class PreviewConfig {

    private PreviewConfig() {
    }

    public static final class Builder {

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public Builder setTargetAspectRatio(Rational aspectRatio) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig();
        }
    }
}
