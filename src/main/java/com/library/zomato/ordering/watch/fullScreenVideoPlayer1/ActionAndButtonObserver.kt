/*
 * Reacts to a value change in one of two ways, picked by `type`. When `type` is 0, the emitted
 * value is ignored, and the view model's threshold success action is resolved against the
 * activity. When `type` is any other value, the emitted value is read as `ButtonData`, which shows
 * or hides the browse button.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.utils.ViewStyleUtils

class ActionAndButtonObserver(
    val activity: FullScreenVideoPlayer1Activity,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                resolveActionItem(
                    activity.viewModel?.thresholdAction?.successAction,
                    ViewStyleUtils.getActivityFromContext(activity),
                    null,
                    null
                )
                return
            }
            else -> {
                // A null value, or the activity asking to hide details, hides the button;
                // otherwise the button is shown and bound to the data.
                val buttonData = t as ButtonData?
                if (activity.shouldHideDetails() || buttonData == null) {
                    activity.binding?.browseButtonX?.visibility = View.GONE
                } else {
                    activity.binding?.browseButtonX?.visibility = View.VISIBLE
                    activity.binding?.browseButtonX?.setButtonData(buttonData)
                }
                return
            }
        }
    }
}
