package androidx.camera.camera2.internal

import android.content.Context
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import java.util.Arrays
import java.util.concurrent.ExecutionException

// Cases of p.run (p.kt) that are library internals under R8 names and can't compile against the real
// libraries: 0 reads Camera2CameraImpl's private session set (s); else is Firestore's client start
// (firestore.core.j, gms tasks j/l, auth.d; Firestore is not served). Nothing in the source constructs p.
// Moved unchanged, outside the build; p.kt keeps 1 and 2, and its else now throws
// UnsupportedOperationException.

            0 -> {
                val camera = receiver as Camera2CameraImpl
                val captureSession = firstArg as CaptureSession
                val surface = secondArg as DeferrableSurface
                val onReleased = thirdArg as Runnable
                // The session leaves s before its release future is requested.
                camera.s.remove(captureSession)
                val releaseFuture = camera.releaseSession(captureSession, false)
                // close() is called on the surface before its future from getTerminationFuture() is collected.
                surface.close()
                val futures: List<com.google.common.util.concurrent.ListenableFuture<Void>> = Arrays.asList(releaseFuture, surface.terminationFuture)
                // Run the callback once both the session and the surface are done.
                Futures.successfulAsList(ArrayList(futures))
                    .addListener(onReleased, CameraXExecutors.directExecutor())
            }
            else -> {
                val client = receiver as com.google.firebase.firestore.core.j
                val credentialsSource = firstArg as com.google.android.gms.tasks.j<*>
                val context = secondArg as Context
                val settings = thirdArg as com.google.firebase.firestore.i
                // run() cannot throw checked exceptions, so interrupted and failed waits are
                // rethrown wrapped in RuntimeException.
                try {
                    client.a(
                        context,
                        com.google.android.gms.tasks.l.a(credentialsSource.a) as com.google.firebase.firestore.auth.d,
                        settings
                    )
                } catch (e: InterruptedException) {
                    throw RuntimeException(e)
                } catch (e: ExecutionException) {
                    throw RuntimeException(e)
                }
            }
