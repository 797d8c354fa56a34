/*
 * Sets up a generic listing fragment by adding item decorations and list padding to the recycler
 * view inherited from its parent fragment. addSpacingDecoration adds two decorations in order. The
 * first is spacing from V17GenericListingSpacingConfig. The second is a GradientDividerDecoration,
 * whose anonymous provider looks up the adapter's current item at each position it is asked about.
 * setupHeaderData only applies padding to the list.
 */
package com.application.zomato.genericHeaderFragmentComponents

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class V17GenricListingFragment : HomeListGenericHeaderFragment() {
    override fun addSpacingDecoration() {
        // homeRecyclerView is nullable. When it is null, neither decoration is added.
        homeRecyclerView?.addItemDecoration(
            SpacingItemDecoration(
                V17GenericListingSpacingConfig(
                    adapter = adapter
                )
            )
        )
        homeRecyclerView?.let { recyclerView: RecyclerView ->
            val dataProvider = object : GradientDividerDecoration.DecorationDataProvider {
                override fun getTopCornerRadius(position: Int): Float? =
                    (getItemAt(position, adapter.items) as? RadiusHolder)
                        ?.topRadius

                override fun getLinePosition(position: Int): String? =
                    (getItemAt(position, adapter.items) as? HighlightHolder)
                        ?.highlightData
                        ?.highlightAlignment

                // The highlight color is resolved only while context is non-null. If the fragment
                // has no context, or the item has no highlight color, the result is null.
                override fun getLineColor(position: Int): Int? {
                    val highlightColor: ColorData? =
                        (getItemAt(position, adapter.items) as? HighlightHolder)
                            ?.highlightData
                            ?.highlightColor

                    return if (highlightColor != null) {
                        context?.let { resolveColorData(it, highlightColor) }
                    } else {
                        null
                    }
                }

                override fun getBottomCornerRadius(position: Int): Float? =
                    (getItemAt(position, adapter.items) as? RadiusHolder)
                        ?.bottomRadius

                // This follows the same rule as getLineColor, but for the item's bgColor. It gives
                // null when the color is absent or context is null.
                override fun getBackgroundColor2(position: Int): Int? {
                    val bgColor: ColorData? = (getItemAt(position, adapter.items) as? BgColorAware)?.bgColor

                    return if (bgColor != null) {
                        context?.let { resolveColorData(it, bgColor) }
                    } else {
                        null
                    }
                }

                // The gradient data, decoration toggle, corner-radius data and gradient stop are
                // always null for every position. Only the radius, highlight and background
                // callbacks above supply values.
                override fun getItemData(position: Int): GradientDataProvider? = null

                override fun getDecorationState(position: Int): DecorationToggle? = null

                override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

                override fun getGradientStop(position: Int): Float? = null
            }
            // The sushi_spacing_loose dimension in pixels is passed to the decoration as its line
            // height.
            val lineHeight = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            // The context is read once here, when the decoration is built, and may be null.
            val currentContext = context
            // sushi_indigo_050 is passed as the decoration's background color.
            val backgroundColor = ResourceHelper.getColor(R.color.sushi_indigo_050)
            recyclerView.addItemDecoration(
                GradientDividerDecoration(dataProvider, lineHeight, backgroundColor, currentContext)
            )
        }
    }

    override fun setupHeaderData() {
        // The left, top and right padding use the base spacing, while the bottom uses the larger
        // size_170 dimension.
        homeRecyclerView?.setPadding(
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            ResourceHelper.getDimensionPixelOffset(R.dimen.size_170))
    }

    companion object
}
