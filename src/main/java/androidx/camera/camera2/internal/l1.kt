/*
 * Dispatches on the mode in a to one of three Runnable bodies, each casting c and d to different
 * types and reading b as a flag. Mode 0 forwards to torch control, mode 1 sets a progress-loader
 * flag on one adapter item, and any other mode either invokes a callback or hides a view.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.camera.core.CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ProgressLoaderCallback
import kotlin.jvm.internal.Ref

// Runs one of several deferred actions, chosen by the mode in [a].
class l1(
    @JvmField val c: Any,
    @JvmField val a: Int,
    @JvmField val d: Any,
    @JvmField val b: Boolean
) : Runnable {
    /**
     * Fixes the mode at 2 so run takes the else branch, and puts the lambda in c and the view in
     * d.
     */
    constructor(view: View, animationEndLambda: () -> Unit, shouldAnimate: Boolean): this(animationEndLambda, 2, view, shouldAnimate)

    override fun run() {
        when (a) {
            // The torch control turns the torch on or off for the completer's request.
            0 -> (c as TorchControl).enableTorchInternal(d as CallbackToFutureAdapter.Completer<Void>, if (b) TorchControl.ON else TorchControl.OFF)
            1 -> {
                val indexRef = c as Ref.IntRef
                val adapter = d as UniversalAdapter
                val visibility = b

                // Skips out-of-range indices: with 5 items, index 5 or -1 changes nothing.
                if (indexRef.element > -1 && indexRef.element < adapter.itemCount) {
                    val item = getItemAt(indexRef.element, adapter.items)
                    // Items that are not a ProgressLoaderCallback are still re-bound with the
                    // payload below.
                    val progressLoaderCallback = item as? ProgressLoaderCallback
                    progressLoaderCallback?.showProgressLoader = visibility
                    adapter.updateItemAt(indexRef.element, ApiRequestPayload(visibility))
                }
            }
            else -> {
                val shouldAnimate = b
                val animationEndLambda = c as () -> Unit
                val view = d as View

                // When animating, the view is left visible and only the lambda runs.
                if (shouldAnimate) {
                    animationEndLambda()
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
