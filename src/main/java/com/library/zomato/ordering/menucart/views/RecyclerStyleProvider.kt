/*
 * Supplies background colours to the gradient divider decoration for the menu search list, reading
 * items from the fragment's adapter. All other decoration values are null.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class RecyclerStyleProvider(private val fragment: MenuSearchFragment,private val recyclerView: RecyclerView) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? = null
    override fun getLineColor(position: Int): Int? = null
    override fun getDecorationState(position: Int): DecorationToggle? = null
    override fun getLinePosition(position: Int): String? = null
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
    override fun getGradientStop(position: Int): Float? = null
    override fun getTopCornerRadius(position: Int): Float? = null
    override fun getBottomCornerRadius(position: Int): Float? = null

    /**
     * The lookups run inside the fragment's recommendation helper scope. They fetch the item at
     * this position and its neighbours at position - 1 and position + 1.
     */
    override fun getBackgroundColor2(position: Int): Int? =
        fragment.recommendationHelper.run {
            val item = getItemAt(position, fragment.adapter?.items)
            val previousItem = getItemAt(position - 1, fragment.adapter?.items)
            val currentItem = getItemAt(position, fragment.adapter?.items)
            val nextItem = getItemAt(position + 1, fragment.adapter?.items)
            // A text item directly followed by a horizontal list gets no background. So does a
            // horizontal list directly preceded by a text item. Such a text-and-row pair stays
            // unpainted.
            when {
                currentItem is ZTextViewItemRendererData && nextItem is HorizontalRvData ->
                    null
                currentItem is HorizontalRvData && previousItem is ZTextViewItemRendererData ->
                    null
                else -> {
                    (item as? BgColorAware)?.bgColor?.let {
                        recyclerView.context?.let { context ->
                            context.resolveColorData(it)
                        }
                    }

                }
            }
        }
}
