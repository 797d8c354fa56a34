/*
 * Builds the grouped "multi-card" aerobar model that the expandable snippet renders. An instance
 * is made from one AeroBarData, which supplies the list of cards, the expanded flag, the removal
 * and click callbacks, the item sizes and the impression-tracking flag. The headings come from
 * string resources. The mutable isExpanded satisfies ExpandableSnippet, so the expanded state can
 * change after the instance is built.
 */
package com.zomato.ui.android.aerobar

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.ExpandableSnippet
import java.io.Serializable

data class MultiCardAeroBarData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val items: List<AeroBarData>? = null,
    override var isExpanded: Boolean? = false,
    var multiCardAeroBarRemovalInteraction: AeroBarStateCallback? = null,
    var aeroBarClickListener: AeroBarListener? = null,
    var currentAeroBarItemHeight: Int? = null,
    var currentAeroBarItemWidth: Int? = null,
    var shouldTrackImpression: Boolean? = null,
    var subtitle2Text: TextData? = null,
    var collapsedStateSubtitle2Text:TextData? = null
) : Serializable, ExpandableSnippet {

    /**
     * Returns a new instance and reads nothing from the receiver, so any existing instance can
     * serve as the caller. A null multiCardAeroBarExpanded falls back to false, so the bar starts
     * collapsed. subtitle2Text is taken from the source's subtitleTextData, while the
     * collapsed-state subtitle is always the "view all" string with a red suffix icon.
     */
    fun getMultiCardDataFromAeroBarData(aeroBarData: AeroBarData) = MultiCardAeroBarData(
        title = TextData(ResourceHelper.getString(R.string.aerobar_saved_cart_your_carts)),
        subtitle = TextData(ResourceHelper.getString(R.string.aerobar_saved_cart_clear_all)),
        items = aeroBarData.multiCardAeroBarData,
        isExpanded = aeroBarData.multiCardAeroBarExpanded ?: false,
        multiCardAeroBarRemovalInteraction = aeroBarData.multiCardAeroBarInteraction,
        aeroBarClickListener = aeroBarData.aeroBarClickListener,
        currentAeroBarItemHeight = aeroBarData.currentAeroBarItemHeight,
        currentAeroBarItemWidth = aeroBarData.currentAeroBarItemWidth,
        shouldTrackImpression = aeroBarData.isShouldTrackMultiCartImpression,
        subtitle2Text = aeroBarData.subtitleTextData,
        collapsedStateSubtitle2Text = TextData(
            text = ResourceHelper.getString(R.string.aerobar_saved_cart_view_all),
            suffixIcon = IconData("e873", 30, color = ColorData(type = "red"))
        )
    )

}
