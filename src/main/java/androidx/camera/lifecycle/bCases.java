// Branch of b.apply (b.java) that implements a library internal under R8 names: case 0 stored the
// CameraX into the process camera provider's singleton (c.c, field b_3) and returned it. The camera
// lifecycle library on the classpath keeps that singleton private and holds no CameraX field, so
// it can't compile against it. Moved unchanged, outside the build; only the class name
// (b -> bCases) changed. Nothing in the project builds b with 0.
package androidx.camera.lifecycle;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;

public final class bCases implements Function {
    public final int a_5;

    public bCases(int i2) {
        this.a_5 = i2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a_5) {
            case 0:
                // Puts the input in field b_3 of c.c and returns c.c, so each call replaces the
                // value the previous call stored.
                CameraX cameraX = (CameraX) obj;
                c cameraXHolder = c.c;
                cameraXHolder.b_3 = cameraX;
                return cameraXHolder;
            default:
                return null;
        }
    }
}
