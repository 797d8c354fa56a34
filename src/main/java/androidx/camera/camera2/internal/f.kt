package androidx.camera.camera2.internal

import android.view.View
import com.application.zomato.R
import com.application.zomato.collections.v14.views.CollectionDetailsActivity

/**
 * Shared handler; [dispatchType] selects which behaviour applies to [target].
 */
class f(@JvmField val target: Any?, @JvmField val dispatchType: Int) {

    /**
     * Applies the toolbar opacity [ratio] (0 transparent, 1 opaque) to [target].
     * The shipped body is not in the project; kind 3 (CollectionDetailsActivity's shadow manager) is
     * read from the caller's names: the status-bar gradient shadow fades out as the toolbar turns opaque.
     */
    fun e(ratio: Float) {
        when (dispatchType) {
            3 -> {
                val activity = target as CollectionDetailsActivity
                activity.findViewById<View>(R.id.view_toolbar_gradient_status_bar)?.alpha = 1f - ratio
            }
            else -> {}
        }
    }
}
