/*
 * Search fragment variant with an indigo-tinted, evenly padded list and three layered item
 * decorations. applyHeaderStyle keeps the parent's styling and then recolours and pads the
 * recycler view. applyRecyclerDecorations adds spacing, then highlight lines and backgrounds, then
 * gradients. Each lookup reads the item at the position from universalAdapter and returns null
 * unless that item implements the interface it needs.
 */
package com.library.zomato.ordering.searchv14

import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDecoration
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class SearchV18Fragment : SearchV14Fragment() {

    companion object {}

    /**
     * The parent's styling runs first, so this background and padding are set after anything it
     * sets; nothing changes when recyclerView is null.
     */
    override fun applyHeaderStyle(){
        super.applyHeaderStyle()
        recyclerView?.let {
            it.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_indigo_050))
            // The same base spacing is used on all four sides, insetting the content from every
            // edge of the list.
            it.setPadding(
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            )
        }
    }

    /**
     * RecyclerView draws decorations in the order they are added, so spacing comes first, then
     * lines and backgrounds, then gradients.
     */
    override fun applyRecyclerDecorations() {

        recyclerView?.run {
            //add spacing decoration
            addItemDecoration(
                SpacingItemDecoration(
                    SearchV18SpacingConfig(
                        homeSpacingConfigurationProvider = HomeSpacingConfigV2(adapter = universalAdapter),
                        betweenSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
                        adapter = universalAdapter
                    )
                )
            )
            //highlight line and background color decoration
            addItemDecoration(
                GradientDividerDecoration(
                    object : GradientDividerDecoration.DecorationDataProvider {
                        // Null toggle, gradient data, gradient stop and corner data leave those
                        // inputs unset. Only the radii, highlight lines and background colour come
                        // from the item.
                        override fun getDecorationState(position: Int): DecorationToggle? = null

                        override fun getItemData(position: Int): GradientDataProvider? = null

                        override fun getGradientStop(position: Int): Float? = null

                        // Items that are not RadiusHolder, including a null item, get a null top
                        // radius.
                        override fun getTopCornerRadius(position: Int): Float? {
                            val item: Any? = universalAdapter.getItem(position)
                            return (item as? RadiusHolder)?.topRadius
                        }

                        // Line placement is the item's highlight alignment string, or null when
                        // the item has no highlight data.
                        override fun getLinePosition(position: Int): String? {
                            val item: Any? = universalAdapter.getItem(position)
                            return (item as? HighlightHolder)?.highlightData?.highlightAlignment
                        }

                        // The highlight colour is resolved against this fragment's context, and
                        // the result is null when that context is null.
                        override fun getLineColor(position: Int): Int? {
                            val item: Any? = universalAdapter.getItem(position)
                            return (item as? HighlightHolder)
                                ?.highlightData
                                ?.highlightColor
                                ?.let { this@SearchV18Fragment.context?.resolveColorData(it) }
                        }

                        override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

                        override fun getBottomCornerRadius(position: Int): Float? {
                            val item: Any? = universalAdapter.getItem(position)
                            return (item as? RadiusHolder)?.bottomRadius
                        }

                        // The background colour is resolved the same way from BgColorAware items;
                        // any other item yields null.
                        override fun getBackgroundColor2(position: Int): Int? {
                            val item: Any? = universalAdapter.getItem(position)
                            return (item as? BgColorAware)
                                ?.bgColor
                                ?.let { this@SearchV18Fragment.context?.resolveColorData(it) }
                        }
                    },
                    this@SearchV18Fragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                    ResourceHelper.getColor(R.color.sushi_indigo_050),
                    this@SearchV18Fragment.context
                )
            )
            //gradient decoration
            addItemDecoration(GradientDecoration(
                object : GradientDecoration.GradientColorLookup{
                    // Only GradientDataProvider items get a gradient, because the safe cast gives
                    // null for all others.
                    override fun getItemData(adapterPosition: Int): GradientDataProvider? {
                        return universalAdapter.getItem(adapterPosition) as? GradientDataProvider
                    }
                }
            ))

        }
    }


}
