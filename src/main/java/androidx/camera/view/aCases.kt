package androidx.camera.view

import androidx.camera.camera2.internal.l0
import androidx.camera.core.impl.a0
import androidx.camera.core.internal.utils.ImageUtil
import kotlin.math.abs

// Kinds 0-2 of a.run (a.kt): library internals under R8 names that can't compile against the real
// libraries - 0 and 1 are camera-view CameraController internals (f.b_3, u.c rotation listener, l0,
// UseCase u/g/l, ImageCapture f_3/s, a0.j, play-core d.j0), 2 is Firestore's LocalStore target release
// (local.i, util.b; Firestore is not served, and its only poster is DispatchRunnableCases.kt). The project
// posts a only with kinds 4 (ZV2ResCardCarouselType3) and 5 (camera2/internal/e.kt). Moved unchanged,
// outside the build.

            0 -> (target as f).b_3 = value

            1 -> {
                val listener = target as u.c
                if (listener.c.get()) {
                    val controller = (listener.a as l0).b_3 as f
                    val useCase = controller.e_3
                    if (useCase.u(value)) {
                        val camera = useCase.a()
                        if (camera != null) {
                            useCase.l.a = useCase.g(camera)
                        }
                    }

                    // update the rotation degrees for capture
                    val imageCapture = controller.d_3
                    // Read before imageCapture.u(value) runs, so the delta compares the old
                    // rotation with the new one.
                    val currentRotation: Int = (imageCapture.f_3 as a0).j(0)
                    // The stored s is rotated only when u(value) returns true and s is already
                    // set.
                    if (imageCapture.u(value) && imageCapture.s != null) {
                        val previousDegrees = com.google.android.play.core.appupdate.d.j0(currentRotation)
                        // If the two converted values are 270 and 90, the delta is 180; abs drops
                        // the direction, so 0 to 90 and 90 to 0 both give 90.
                        val rotationDelta = abs(com.google.android.play.core.appupdate.d.j0(value) - previousDegrees)
                        imageCapture.s = ImageUtil.a(imageCapture.s, rotationDelta)
                    }

                    // update the rotation degrees for preview
                    controller.f_3.u(value)
                }
            }

            2 -> {
                val localStore = target as com.google.firebase.firestore.local.i
                val targetData = localStore.j.get(value)
                com.google.firebase.firestore.util.b.b(
                    targetData != null,
                    "Tried to release nonexistent target: %s",
                    value
                )
                // Each document key tied to this target is handled before the target data itself,
                // then the target is dropped from both maps.
                for (documentKey in localStore.h.c(value)) {
                    localStore.a_5.f().i(documentKey)
                }
                localStore.a_5.f().f(targetData)
                localStore.j.remove(value)
                // j is keyed by value but k is keyed by targetData.a.
                localStore.k.remove(
                    targetData.a
                )
            }
