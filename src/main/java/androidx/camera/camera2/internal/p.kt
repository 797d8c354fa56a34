/*
 * Defers either a camera capture or a restaurant rating update as a Runnable. The constructor
 * captures a receiver, three arguments and an id, and run casts them to the types that id expects
 * before making a single call. Any other id throws UnsupportedOperationException.
 */
package androidx.camera.camera2.internal

import androidx.camera.core.ImageCapture
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import kotlin.jvm.internal.Ref
import java.util.concurrent.Executor

// Runs one of several deferred tasks, chosen by [id], on the captured arguments.
class p(
    @JvmField val receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val id: Int
) : Runnable {

    override fun run() {
        when (id) {
            1 -> {
                val imageCapture = receiver as ImageCapture
                val outputOptions = firstArg as ImageCapture.OutputFileOptions
                val executor = secondArg as Executor
                val callback = thirdArg as ImageCapture.OnImageSavedCallback
                // The output options, executor and callback are passed unchanged, and the capture
                // result is delivered to the callback on the given executor.
                imageCapture.takePicture(outputOptions, executor, callback)
            }
            2 -> {
                val activity = receiver as TabbedRestaurantActivity
                val restaurantCompact = firstArg as StrippedRestaurantCompact
                // The Ref wrappers are read only when run executes, so whatever value they hold at
                // that moment is what gets sent.
                val rating = secondArg as Ref.DoubleRef
                val userReviewId = thirdArg as Ref.ObjectRef<*>
                // Nothing is sent when presenter is null. The review id element must be a String
                // or null, and the last argument is always an empty string.
                activity.presenter?.updateRating(restaurantCompact.resId, rating.element, userReviewId.element as String?, "")
            }
            else -> {
                // Firestore's client start (library internals) is in pCases.kt; nothing in the
                // source constructs p for it.
                throw UnsupportedOperationException("p id " + id)
            }
        }
    }
}
