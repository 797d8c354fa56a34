/*
 * Holds the strip's server items, its view-ready snippet items and its styling flags, and converts
 * one server item state into the snippet data the strip renders. items is a var with a null
 * default and is the list ZActionStripView draws; that view reads items, bgColor, borderColor,
 * borderWidth, blurBackground and roundedBackground but not networkItems.
 */
package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import com.application.zomato.R
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewFloatingBarItem
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewFloatingBarItemStateData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.BadgeData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import java.io.Serializable

data class ZActionBarStripData(
    val networkItems: List<DineTableReviewFloatingBarItem>?,
    var items: List<ZV2ImageTextSnippetDataType7>? = null,
    val bgColor: ZColorData? = null,
    val borderColor: ZColorData? = null,
    val borderWidth: Int? = null,
    val blurBackground: Boolean,
    val roundedBackground: Boolean
) : Serializable {

    override fun toString(): String {
        return "ZActionBarStripData(" +
                "networkItems=$networkItems, " +
                "items=$items, " +
                "bgColor=$bgColor, " +
                "borderColor=$borderColor, " +
                "borderWidth=$borderWidth, " +
                "blurBackground=$blurBackground, " +
                "roundedBackground=$roundedBackground)"
    }

    companion object {
        /**
         * Maps state fields by position: the title in sushi grey 700, the image and the icon. A
         * badge is built only when badge equals 1, so 0 or null gives none, and bgColor is wrapped
         * only when present. The factor is 0.5 when enabled is 0 and 1.0 for any other value,
         * including null, and the click action passes through unchanged.
         */
        fun toSnippetData(
            state: DineTableReviewFloatingBarItemStateData
        ): ZV2ImageTextSnippetDataType7 {
            return ZV2ImageTextSnippetDataType7(
                ZTextData.create(23, state.title,
                    colorRes = R.color.sushi_grey_700
                ),
                ZImageData.create(state.image),
                // ZIconData carries no background (white circle, macro padding) and the type 7
                // view draws none, so only the icon itself is passed.
                ZIconData.create(state.icon),
                null,
                state.badge?.takeIf { it == 1 }?.let { BadgeData(badgeColor = state.badgeColor) },
                state.bgColor?.let { ZColorData.create(colorData = it) },
                true,
                if (state.enabled == 0) 0.5F else 1.0F,
                state.clickAction
            )
        }
    }
}
