/*
 * Reacts to a value change in one of two ways, picked by `type`. When `type` is 0, the value is
 * cast to `NitroOverlayData` and set on the overlay view. When `type` is any other value, the
 * value is cast to `ZTextData` and shown in the video description. In that case, only
 * `shouldHideDetails` controls whether the description is visible.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class OverlayAndDescriptionObserver(
    val activity: FullScreenVideoPlayer1Activity,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val nitroOverlayData = t as NitroOverlayData?
                (activity.binding?.overlay as? NitroOverlay)?.apply {
                    setItem(nitroOverlayData)
                }
                return
            }
            else -> {
                val zTextData = t as ZTextData?
                if (activity.shouldHideDetails()) {
                    activity.binding?.videoDescriptionX?.visibility = View.GONE
                } else {
                    activity.binding?.videoDescriptionX?.visibility = View.VISIBLE
                    activity.binding?.videoDescriptionX?.run {
                        setTextData(zTextData)
                    }
                }
                return
            }
        }
    }
}
