/*
 * Stand-in for FlashMode of the old alpha CameraX API (androidx.camera:camera-core), because no
 * camera-core release is served here and no camera exists under Robolectric.
 */
package androidx.camera.core;

public enum FlashMode {
    ON,
    OFF
}
