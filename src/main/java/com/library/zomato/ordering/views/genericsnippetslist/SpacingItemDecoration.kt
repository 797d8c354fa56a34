/*
 * Sets item offsets for a snippet list laid out by a LinearLayoutManager. By default each item
 * gets half the spacing above and below, so neighbours end up a full spacing apart, and the first
 * and last items get the full spacing at the list's ends. Some snippet types, and text snippets
 * next to a separator, replace the top or bottom offset with fixed dimensions. Edge-to-edge types
 * get no side offset, while the rest take defaultSpacing or the size20 dimension.
 */
package com.library.zomato.ordering.views.genericsnippetslist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type14.V3ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

class SpacingItemDecoration(private val spacing: Int, private val defaultSpacing: Int? = null) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes all four offsets, so any side not assigned below stays 0.
        super.getItemOffsets(rect, view, parent, state)
        val layoutManager = parent.layoutManager
        val linearLayoutManager = layoutManager as? LinearLayoutManager

        val position = parent.getChildAdapterPosition(view)

        // With any other layout manager the offsets stay as the base call left them.
        if (linearLayoutManager != null) {
            // Neighbours are read so spacing can depend on adjacency; if the adapter is not a
            // UniversalAdapter all three are null and only the position-based defaults apply.
            val currentItem =
                (parent.adapter as? UniversalAdapter)?.getItem(position)
            val nextItem =
                (parent.adapter as? UniversalAdapter)?.getItem(position + 1)
            val previousItem =
                (parent.adapter as? UniversalAdapter)?.getItem(position - 1)

            // Some data types get their own vertical spacing
            if (currentItem is ViewPagerSnippetType6Data) {
                // The view pager takes half the spacing on top and nothing below.
                rect.top = spacing / 2
                rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            } else {
                // Example with spacing 16: position 0 gets top 16 and any later item gets 8,
                // unless a case here returns a fixed value; a type15 text snippet or a v3 type14
                // snippet right after a separator gets no top gap.
                rect.top = when {
                    currentItem is V2ImageTextSnippetDataType41 -> ResourceHelper.getDimensionPixelOffset(
                        R.dimen.dimen_0
                    )
                    currentItem is ZButtonItemRendererData && currentItem.zButtonItemData.buttonType == "text" ->
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    currentItem is TextSnippetType15Data && previousItem is SnippetConfigSeparatorType ->
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    currentItem is V3ImageTextSnippetDataType14 && previousItem is SnippetConfigSeparatorType ->
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    else -> null
                } ?: if (position == 0) spacing else spacing / 2

                // Mirrors the top rule: the last position (itemCount - 1) gets the full spacing
                // and others get half; a separator followed by a type15 text snippet gets no
                // bottom gap, which together with that snippet's zero top leaves them flush.
                rect.bottom = when {
                    currentItem is V2ImageTextSnippetDataType41 -> {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                    currentItem is ZButtonItemRendererData && currentItem.zButtonItemData.buttonType == "text" -> ResourceHelper.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_loose
                    )
                    currentItem is SnippetConfigSeparatorType && nextItem is TextSnippetType15Data ->
                        ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                    else -> null
                } ?: if (position == parent.adapter?.itemCount?.minus(1)) spacing else spacing / 2
            }

            // No side spacing for these items, the rest get the default side spacing
            when {
                // The chosen value is applied equally to left and right.
                currentItem is ViewPagerSnippetType6Data ||
                        currentItem is V2ImageTextSnippetDataType41 ||
                        currentItem is SnippetConfigSeparatorType ->
                    ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                else -> defaultSpacing ?: ResourceHelper.getDimensionPixelOffset(R.dimen.size20)
            }.takeIf {
                // A value of Int.MIN_VALUE skips the assignment, so left and right stay 0.
                it != Int.MIN_VALUE
            }?.let {
                rect.left = it
                rect.right = it
            }
        }
    }
}
