/*
 * Stand-in for ImageProxy of the old alpha CameraX API (androidx.camera:camera-core), because no
 * camera-core release is served here and no camera exists under Robolectric. The stand-in's image
 * holds no buffer; CameraActivity takes the photo from the preview TextureView.
 */
package androidx.camera.core;

public interface ImageProxy {
    void close();
}
