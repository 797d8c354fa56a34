/*
 * Posts a click action to the home view model's actionItemEvent when a bottom-bar trailing image
 * or a button is tapped. The public constructors pick the type: bottom-bar data gives 0, and any
 * other data gives 1.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.application.zomato.tabbed.data.BottomBarData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.button.ButtonData

class TabActionClickListener private constructor(
    private val type: Int,
    private val data: Any?,
    private val activity: HomeActivity
) : View.OnClickListener {

    constructor(data: BottomBarData?, activity: HomeActivity) : this(0, data, activity)

    constructor(activity: HomeActivity, data: Any?) : this(1, data, activity)

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Type 0 also sends tap tracking for the trailing image; a null bar, image or
                // action posts nothing.
                val barData = data as BottomBarData?
                UIKitDataTrackerProviderImpl.trackAll(barData?.trailingImage, "tap", null, null, null)
                activity.homeViewModel.let { viewModel ->
                    barData?.trailingImage?.clickAction?.let { clickAction ->
                        viewModel.actionItemEvent.postValue(clickAction)
                    }
                }
            }
            else -> {
                // Type 1 requires non-null ButtonData, or the cast throws; postValue delivers the
                // action asynchronously on the main thread.
                activity.homeViewModel.let { viewModel ->
                    (data as ButtonData).clickAction?.let { clickAction ->
                        viewModel.actionItemEvent.postValue(clickAction)
                    }
                }
            }
        }
    }
}
