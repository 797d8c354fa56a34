/*
 * Observer whose kind 0 shows the video title only in portrait and hides it in landscape, while
 * other kinds remove the bottom sheet regardless of the value.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class VideoTitleObserver(private val activity: FullScreenVideoPlayer1Activity,
private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
    when (kind) {
     0-> {
        val data = value as ZTextData?

        if (activity.isLandscape())
            activity.binding?.videoTitleX?.visibility = View.GONE
        else {
            activity.binding?.videoTitleX?.visibility = View.VISIBLE
            // A null value is still passed to the defaults-aware binding.
            activity.binding?.videoTitleX?.bindTextDataWithDefaults(data)
        }
    }
     else -> {
        activity.removeBottomSheet()
    }

    }
    }
}
