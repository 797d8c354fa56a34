package com.zomato.ui.lib.utils.rv.pulltorefresh

import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

/**
 * A universal helper class to facilitate the pull to refresh use cases for the
 * RecyclerView.
 */
class PullToRefreshHelper(
    val interaction: PullToRefreshInteraction
) {

    var dragHandler: DragAndPullHandler? = null

    var universalRvData: UniversalRvData? = null

    var fragmentRef: WeakReference<FragmentActivity>? = null

    /**
     * Register the initial state of the recycler view prior to the swipe animation
     */
    fun attachToRecyclerView(
        view: RecyclerView,
        startOffset: Float
    ) {

        // A drag stops at startOffset. With a zero threshold, any release that continues an upward
        // pull counts as a swipe.
        val handler = DragAndPullHandler(
            maxPullDistance = startOffset,
            scrollFactor = 1f,
            swipeThreshold = 0f,
            shouldMoveUp = { true },
            shouldMoveDown = { true }
        )
        dragHandler = handler
        // Each layout pass starts over from no pull.
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            // Start over from no pull whenever the list is laid out again
            handler.pullOffset = 0f
        }
        handler.scrollListener?.let { view.addOnItemTouchListener(it) }
        dragHandler?.listener = PullActionListener(this, view, startOffset)
    }


    /**
     * Used to animate the RV back when user releases it after pull / swipe
     */
    fun animateBack(
        view: RecyclerView,
        startOffset: Float,
        offset: Float,
    ) {
        // Unless the fragment, a UniversalAdapter and universalRvData are all present, nothing
        // happens here. There is no animation back, no refresh, and pullOffset is kept.
        fragmentRef?.let {
            it.get()?.let { fragment ->
                (view.adapter as? UniversalAdapter)?.let { adapter ->
                    universalRvData?.let { universalRvData ->
                        val animation0 = view.animate().translationY(0f).also { animator ->
                            animator.interpolator = DecelerateInterpolator()
                            animator.duration = 300
                        }
                        animation0.start()
                        // This is exact float equality. It holds when the drag sat at the
                        // startOffset clamp and the release event added no movement.
                        if (offset == startOffset) {
                            // The pull reached its full distance, so trigger the refresh
                            interaction.onRefreshTriggered(fragment, universalRvData, adapter)
                        }
                        // The animation runs on its own, so the offset resets right away instead
                        // of waiting for it to end.
                        dragHandler?.pullOffset = 0f
                    }
                }
            }
        }
    }
}
