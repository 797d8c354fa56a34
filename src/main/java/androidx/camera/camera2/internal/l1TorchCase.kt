package androidx.camera.camera2.internal

import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter

// Case 0 of l1.run (l1.kt) as first written against the shrunk TorchControl names (n1, e, b, g, a,
// f); l1.kt now calls TorchControl.enableTorchInternal. Kept here outside the build.

            0 -> {
                val torchControl = c as n1
                val completer = d as CallbackToFutureAdapter.Completer<Void>
                val enabled = b

                // When inactive, state 0 is passed on and the caller's future fails at once,
                // leaving g and f unchanged.
                if (!torchControl.e) {
                    n1.a(torchControl.b, 0)
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                    return
                }

                torchControl.g = enabled
                torchControl.a.l(enabled)
                n1.a(torchControl.b, if (enabled) 1 else 0)

                // The earlier pending request is failed before the new completer replaces it, so
                // at most one completer is held. Swapping these steps would cancel the new one.
                torchControl.f?.setException(
                    CameraControl.OperationCanceledException("There is a new enableTorch being set")
                )

                torchControl.f = completer
            }
