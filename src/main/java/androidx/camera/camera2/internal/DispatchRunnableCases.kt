package androidx.camera.camera2.internal

import androidx.camera.core.UseCase

// Cases of DispatchRunnable.run (DispatchRunnable.kt) as first written against shrunk library names;
// DispatchRunnable.kt now calls the library's own methods (Camera2CameraImpl.onUseCaseActive,
// VideoRendererEventListener.EventDispatcher.videoSizeChanged). Kept here outside the build.

            0 -> {
                val camera = target as Camera2CameraImpl
                val useCase = payload as UseCase
                camera.q("Use case " + useCase + " ACTIVE")
                try {
                    val useCaseAttachState = camera.a
                    val id = useCase.f() + useCase.hashCode()
                    val sessionConfig = useCase.k
                    var state = useCaseAttachState.a.get(id)
                    // The attach state is created on first use and stored, so later calls update
                    // the same object.
                    if (state == null) {
                        state = androidx.camera.core.impl.a1.a(sessionConfig)
                        useCaseAttachState.a.put(id, state)
                    }
                    state.c = true
                    camera.a.d(useCase.f() + useCase.hashCode(), useCase.k)
                    camera.B()
                } catch (e: NullPointerException) {
                    camera.q("Failed to set already detached use case active")
                }
            }
            14 -> {
                val listener = target as com.google.android.exoplayer2.video.o.a
                val videoSize = payload as com.google.android.exoplayer2.video.p
                val eventListener = listener.b
                eventListener.onVideoSizeChanged(videoSize)
            }
