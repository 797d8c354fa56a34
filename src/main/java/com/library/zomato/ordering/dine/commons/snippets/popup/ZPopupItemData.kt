/*
 * Converts one network popup item into a serializable UI row with a title, two subtitles, a
 * separator flag and an optional button, passing the button through unchanged.
 */
package com.library.zomato.ordering.dine.commons.snippets.popup

import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

data class ZPopupItemData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val popupItemBottomSeparator: Boolean,
    val popupItemButtonData: ButtonData? = null

) : Serializable {
    companion object {
        /**
         * The title and subtitle2 use size 24, while subtitle uses size 13 in the theme's
         * secondary text color.
         */
        fun fromNetworkData(networkData: DineCheckoutCartPopupItemData): ZPopupItemData {
            return ZPopupItemData(
                ZTextData.create(
                    size = 24,
                    textData = networkData.title
                ),
                ZTextData.create(
                    size = 13,
                    textData = networkData.subtitle,
                    colorAttr = android.R.attr.textColorSecondary
                ),
                ZTextData.create(
                    size = 24,
                    textData = networkData.subtitle2
                ),
                networkData.popupItemBottomSeparator?.let {
                    // Only a value of exactly 1 turns the separator on; null and any other value,
                    // such as 0 or 2, give false.
                    networkData.popupItemBottomSeparator == 1
                } ?: false,
                networkData.popupItemButtonData

            )
        }
    }
}
