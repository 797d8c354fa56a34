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
     * Always selects mode 2, keeping the lambda in c and the view in d.
     */
    constructor(view: View, animationEndLambda: () -> Unit, shouldAnimate: Boolean): this(animationEndLambda, 2, view, shouldAnimate)

    override fun run() {
        when (a) {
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
            1 -> {
                val indexRef = c as Ref.IntRef
                val adapter = d as UniversalAdapter
                val visibility = b

                // Negative or out-of-range indexes are skipped, so -1 does nothing.
                if (indexRef.element > -1 && indexRef.element < adapter.itemCount) {
                    val item = getItemAt(indexRef.element, adapter.items)
                    val progressLoaderCallback = item as? ProgressLoaderCallback
                    progressLoaderCallback?.setShowProgressLoader(visibility)
                    adapter.updateItemAt(indexRef.element, ApiRequestPayload(visibility))
                }
            }
            else -> {
                val shouldAnimate = b
                val animationEndLambda = c as () -> Unit
                val view = d as View

                // When animating, the view is not hidden here; otherwise it goes GONE at once.
                if (shouldAnimate) {
                    animationEndLambda()
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }
}
