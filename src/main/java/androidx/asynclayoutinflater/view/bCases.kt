package androidx.asynclayoutinflater.view

import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.camera.core.UseCase

// Case 4 of b.run (b.kt) as first written against the shrunk Camera2CameraImpl names (q, a, d, B);
// b.kt now calls the camera's public onUseCaseUpdated. Kept here outside the build.

            4 -> {
                val camera = this.target as Camera2CameraImpl
                val useCase = this.argument as UseCase
                camera.q("Use case $useCase UPDATED")
                // The key combines f() with the hash code, so two use cases with the same f() get
                // separate entries.
                camera.a.d(useCase.f() + useCase.hashCode(), useCase.k)
                camera.B()
            }
