/*
 * Turns a checkout cart popup network model into a serializable UI model holding an image, a
 * title, item rows and a close button. Each nested item goes through
 * ZPopupItemData.fromNetworkData, so the rules for converting items live in that factory.
 */
package com.library.zomato.ordering.dine.commons.snippets.popup

import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

data class ZDinePopupData(
    val popupImageData: ZImageData? = null,
    val popupTitleData: ZTextData? = null,
    val popupItems: List<ZPopupItemData>? = null,
    val popupCloseButtonData: ButtonData? = null
) : Serializable {

    companion object {
        /**
         * The title text is built at size 26, and a null network item list stays null instead of
         * becoming an empty list.
         */
        fun fromNetworkData(networkData: DineCheckoutCartPopupData): ZDinePopupData {
            return ZDinePopupData(
                ZImageData.create(networkData.popupImageData),
                ZTextData.create(
                    size = 26,
                    textData = networkData.popupTitleData
                ),
                networkData.popupItems?.map { item ->
                    ZPopupItemData.fromNetworkData(
                        item
                    )
                },
                networkData.popupButtonData
            )
        }
    }
}
