/*
 * Observer whose kind fixes the action: 0 switches the player view to zoom resizing, any other
 * kind dismisses the bottom sheet, and the observed value is ignored.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import androidx.lifecycle.Observer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

class PlayerResizeObserver(private val activity: FullScreenVideoPlayer1Activity,
private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
    when (kind) {
     0-> {
        with(activity) {
            binding?.layoutVideoBaseIncludeId?.playerView?.resizeMode =
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }
     else -> {
        activity.dismissBottomSheet()
    }

    }
    }
}
