/*
 * Builds the bottom sheet's display data from the server's blocker data in one pass. Plain texts
 * and colours are wrapped into their Z display types with fixed integer arguments, and the button
 * is passed through as is.
 */
package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.bottomsheet.DineBottomSheetBlockerData
import java.io.Serializable

/**
 * What DineBottomSheet shows: image, title, subtitle, a row of users, a disclaimer box and one
 * button, built from the server's blocker bottom sheet.
 */
data class ZDineBottomSheetData(
    val image: ZImageData? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val userItems: List<ZDineUserItem>? = null,
    val disclaimerData: ZBottomSheetBlockerDisclaimerData? = null,
    val button: ButtonData? = null
) : Serializable {

    /**
     * Each user item is given the full user count, so with three users every item receives 3; a
     * null user list leaves userItems null.
     */
    companion object {
        @JvmStatic
        fun fromBlockerData(data: DineBottomSheetBlockerData): ZDineBottomSheetData =
            ZDineBottomSheetData(
                image = ZImageData.create(data.image),
                title = ZTextData.create(26, data.title),
                subtitle = ZTextData.create(13, data.subtitle),
                userItems = data.users?.map { ZDineUserItem.fromDineUserItem(it, data.users.size) },
                disclaimerData = data.disclaimer?.let {
                    // Built only when the server sent a disclaimer; its background and border
                    // colours stay null when absent rather than being wrapped.
                    ZBottomSheetBlockerDisclaimerData(
                        title = ZTextData.create(24, it.title),
                        subtitle = ZTextData.create(12, it.subtitle),
                        bgColor = it.bgColor?.let { color -> ZColorData.create(colorData = color) },
                        borderColor = it.borderColor?.let { color -> ZColorData.create(colorData = color) }
                    )
                },
                button = data.button
            )
    }
}
