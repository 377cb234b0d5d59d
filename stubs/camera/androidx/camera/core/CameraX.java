/*
 * Stand-in for CameraX of the old alpha CameraX API (androidx.camera:camera-core), because no
 * camera-core release is served here and no camera exists under Robolectric. Binding starts the
 * use cases at once; the lifecycle owner is taken as started, as CameraActivity binds in onResume.
 */
package androidx.camera.core;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public final class CameraX {

    public enum LensFacing {
        BACK
    }

    private static final List<UseCase> ligados = new ArrayList<>();

    private CameraX() {
    }

    public static void bindToLifecycle(LifecycleOwner lifecycleOwner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            ligados.add(useCase);
            useCase.ligar();
        }
    }

    public static void unbindAll() {
        for (UseCase useCase : ligados) {
            useCase.desligar();
        }
        ligados.clear();
    }
}
