/*
 * Supplies per-position decoration data for the booking list, reading each item from the
 * fragment's adapter when asked. Only the corner radii and the background colour are worked out
 * here; the other hooks return null.
 */
package com.application.zomato.trBookingFlowV2.view

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class TrBookingRvStyleProvider(
    private val fragment: TrBookingFragment,
    private val recyclerView: RecyclerView
) : GradientDividerDecoration.DecorationDataProvider {

    override fun getItemData(position: Int): GradientDataProvider? = null

    /**
     * Items that are not RadiusHolders get no top radius.
     */
    override fun getTopCornerRadius(position: Int): Float? =
        (getItemAt(position, fragment.universalAdapter.items) as? RadiusHolder)?.topRadius

    /**
     * Stacked type-79 snippets join flat and only the last one in a run is rounded. For example,
     * with Title, A(79), B(79), Text: A gets 0 because B follows it, and B gets its own bottom
     * radius or 16dp because its next item is not type 79.
     */
    override fun getBottomCornerRadius(position: Int): Float? {
        val previousItem = getItemAt(position - 1, fragment.universalAdapter.items)
        val currentItem = getItemAt(position, fragment.universalAdapter.items)
        val nextItem = getItemAt(position + 1, fragment.universalAdapter.items)
        return when {
            // This branch is checked first, so a type-79 item under a title still gets 0 when
            // another type-79 item follows it.
            currentItem is V2ImageTextSnippetType79Data &&
                nextItem is V2ImageTextSnippetType79Data -> 0f

            (currentItem is V2ImageTextSnippetType79Data &&
                previousItem is TitleRvData)
                || (previousItem is V2ImageTextSnippetType79Data &&
                nextItem !is V2ImageTextSnippetType79Data) -> {
                (getItemAt(position, fragment.universalAdapter.items) as? RadiusHolder)?.bottomRadius
                    ?: ResourceHelper.getDimension(R.dimen.dimen_16)
            }

            else -> (getItemAt(position, fragment.universalAdapter.items) as? RadiusHolder)?.bottomRadius
        }
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getLineColor(position: Int): Int? = null

    override fun getLinePosition(position: Int): String? = null

    /**
     * An item's bgColor is resolved through the RecyclerView's context. A HorizontalRvData with no
     * resolvable colour falls back to white, and any other item without a colour gets null.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        val data = getItemAt(position, fragment.universalAdapter.items)
        val colorData = (data as? BgColorAware)?.bgColor?.let {
            recyclerView.context?.resolveColorData(it)
        }
        return if (colorData == null && data is HorizontalRvData) {
            ResourceHelper.getColor(R.color.sushi_white)
        } else {
            colorData
        }
    }

    override fun getGradientStop(position: Int): Float? = null

    override fun getDecorationState(position: Int): DecorationToggle? = null


}
