/*
 * Supplies per-position styling to a gradient divider decoration from the adapter's items. Corner
 * radii come from RadiusHolder items, the highlight line's position and colour from
 * HighlightHolder items, background colour from BgColorAware items and gradient data from
 * GradientDataProvider items. An item lacking the interface yields null. Corner radius data,
 * decoration state, gradient stop and any V3ImageTextSnippetType6Data background or gradient are
 * always null.
 */
package com.application.zomato.subscription.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data

class SubscriptionSnippetStyleProvider(private val fragment: SubscriptionFragment, private val adapter: UniversalAdapter) :
    GradientDividerDecoration.DecorationDataProvider {

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    /**
     * Radii are returned as stored, with no density conversion.
     */
    override fun getTopCornerRadius(position: Int): Float? =
        (getItemAt(position, adapter.items) as? RadiusHolder)?.topRadius

    override fun getBottomCornerRadius(position: Int): Float? =
        (getItemAt(position, adapter.items) as? RadiusHolder)?.bottomRadius

    override fun getDecorationState(position: Int): DecorationToggle? = null

    override fun getLinePosition(position: Int): String? =
        (getItemAt(position, adapter.items) as? HighlightHolder)?.highlightData?.highlightAlignment

    /**
     * A detached fragment has no context, so the line colour comes back null even when highlight
     * data exists.
     */
    override fun getLineColor(position: Int): Int? {
        val colorData = (getItemAt(position, adapter.items) as? HighlightHolder)?.highlightData?.highlightColor
        return colorData?.let { fragment.context?.getColorWithTransparency(it) }
    }

    override fun getBackgroundColor2(position: Int): Int? {
        val snippetData: UniversalRvData? = getItemAt(position, adapter.items)
        return if (snippetData is V3ImageTextSnippetType6Data) {
            null
        }
        else { (snippetData as? BgColorAware)?.bgColor?.let { fragment.context?.getColorWithTransparency(it) } }
    }

    override fun getGradientStop(position: Int): Float? = null

    /**
     * The type6 check comes first, so those items return null even if they implement
     * GradientDataProvider.
     */
    override fun getItemData(position: Int): GradientDataProvider? {
        val snippetData: UniversalRvData? = getItemAt(position, adapter.items)
        return if(snippetData is V3ImageTextSnippetType6Data){
            null
        }
        else{
            snippetData as? GradientDataProvider
        }
    }

}
