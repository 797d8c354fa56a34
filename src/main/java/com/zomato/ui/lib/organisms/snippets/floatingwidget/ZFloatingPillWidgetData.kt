/*
 * Holds the view-ready data for FloatingPillView and builds it from a FloatingPillWidget, turning
 * the raw title and subtitle into styled ZTextData with fixed colors.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ZFloatingPillWidgetData(
    val titleData: ZTextData?,
    val subtitle1Data: ZTextData?,
    val icon: IconData?,
    val clickAction: ActionItemData?,
    val borderColor: ColorData?
) : BaseTrackingData() {

    companion object {

        fun fromWidget(
            widget: FloatingPillWidget?
        ): ZFloatingPillWidgetData? {
            // A null widget gives null, which makes FloatingPillView.setData hide the view.
            widget ?: return null

            // The title uses grey 900 and the subtitle grey 600. Icon, click action and border
            // color are copied as they are, and the two Config blocks are not carried over.
            val data = ZFloatingPillWidgetData(
                titleData = ZTextData.create(
                    34,
                    widget.title,
                    colorResId = R.color.sushi_grey_900
                ),
                subtitle1Data = ZTextData.create(
                    23,
                    widget.subtitle,
                    colorResId = R.color.sushi_grey_600
                ),
                icon = widget.icon,
                clickAction = widget.clickAction,
                borderColor = widget.borderColor
            )
            // Runs on the finished object with the source widget, so the result gets whatever
            // tracking state this method takes from it.
            data.extractAndSaveBaseTrackingData(widget)
            return data
        }
    }
}
