/*
 * Refreshes the bottom bar's trailing image from BottomBarData by loading the image, setting the
 * view's width and attaching a tab click listener. Null data still goes through all three steps.
 */
package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.BottomBarData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.lib.utils.ViewStyleUtils

class TrailingImageUpdater(
    private val activity: HomeActivity
) : Function1<BottomBarData?, Unit> {

    override fun invoke(data: BottomBarData?) {
        with(activity.binding) {
            // The callback shows the view once the image loads and hides it on failure.
            trailingImageView.loadImageWithDefaults(
                data?.trailingImage,
                loadCallback = BottomBarImageCallback(
                    view = trailingImageView,
                    data = data
                )
            )
            // The params object is changed in place and is not reassigned to the view.
            val lp = trailingImageView.layoutParams
            // Width follows the bottom bar's height and the image's aspect ratio
            val height = ViewStyleUtils.measureViewHeight(
                trailingImageView.context,
                bottomNavigationBar,
                0
            ).minus(trailingImageView.paddingBottom + trailingImageView.paddingTop)
            // The height here is the bar's measured height minus the view's vertical padding. With
            // no aspect ratio, 1.75 is used, so an inner height of 40px gives a width of 70px.
            lp.width = (height * (data?.trailingImage?.aspectRatio
                ?: 1.75f)).toInt()
            trailingImageView.setOnClickListener(
                TabActionClickListener(
                    data = data,
                    activity = activity
                )
            )
        }
    }
}
