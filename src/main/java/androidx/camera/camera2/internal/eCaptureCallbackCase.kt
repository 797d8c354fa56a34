package androidx.camera.camera2.internal

import java.util.concurrent.Executor

// Case 0 of e.run (e.kt) as first written against the shrunk Camera2CameraControlImpl names (l, s,
// a, b); e.kt now calls Camera2CameraControlImpl.addSessionCameraCaptureCallback. Kept here outside
// the build.

            0 -> {
                // Each case casts b, c and d to its own types; a mismatched combination throws
                // ClassCastException.
                val control = b as l
                val executor = c as Executor?
                val cb = d as androidx.camera.core.impl.e?
                val deliveryRegistry = control.s
                // cb goes into both collections, with its executor stored under cb as the key.
                deliveryRegistry.a.add(cb)
                deliveryRegistry.b.put(cb, executor)
            }
