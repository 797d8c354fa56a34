package androidx.camera.camera2.internal

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.DeferrableSurface
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.impl.utils.futures.Futures
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import kotlin.jvm.internal.Ref
import java.util.Arrays
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

// Runs one of several deferred tasks, chosen by [id], on the captured arguments.
class p(
    @JvmField val receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val id: Int
) : Runnable {

    /**
     * Each id expects fixed argument types, and a mismatch throws ClassCastException from the
     * cast.
     */
    override fun run() {
        when (id) {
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
            1 -> {
                val imageCapture = receiver as ImageCapture
                val outputOptions = firstArg as ImageCapture.OutputFileOptions
                val executor = secondArg as Executor
                val callback = thirdArg as ImageCapture.OnImageSavedCallback
                imageCapture.takePicture(outputOptions, executor, callback)
            }
            2 -> {
                val activity = receiver as TabbedRestaurantActivity
                val restaurantCompact = firstArg as StrippedRestaurantCompact
                val rating = secondArg as Ref.DoubleRef
                val userReviewId = thirdArg as Ref.ObjectRef<*>
                // The rating and review id are read from the refs when this runs, so changes made
                // to them after capture are seen. A null review id passes through as null.
                activity.presenter?.submitRating(restaurantCompact.resId, rating.element, userReviewId.element as String?, "")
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
        }
    }
}
