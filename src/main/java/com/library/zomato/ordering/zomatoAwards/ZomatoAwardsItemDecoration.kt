/*
 * Spaces the awards list by giving each row insets chosen by its own item type and, for many
 * types, by the type of the row before or after it. getItemOffsets walks an else-if chain in which
 * the first matching rule wins and sets only the sides it names. Other sides, and rows that match
 * no rule, keep the zero offsets from the superclass call. The init model is read only to size the
 * gap under a final type-33 row.
 */
package com.library.zomato.ordering.zomatoAwards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Keeps the fragment's init model so the gap below the last row can depend on the entry point. A
 * null model takes the non-home-tab gap.
 */
class ZomatoAwardsItemDecoration(
    private val initModel: ZomatoAwardsFragment.InitModel?,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(rect, view, parent, state)
        // The decoration does nothing unless the adapter is a UniversalAdapter, because item types
        // are read from it.
        val adapter = parent.adapter as? UniversalAdapter ?: return
        val pos = parent.getChildAdapterPosition(view)
        val item: UniversalRvData? = adapter.getItem(pos)
        // Neighbours are read from the adapter's items list, so rules can depend on the previous
        // and next rows. A null list makes both neighbours null.
        val prevItem: UniversalRvData? = adapter.items?.let { getOrNull(pos - 1, it) }
        val nextItem: UniversalRvData? = adapter.items?.let { getOrNull(pos + 1, it) }
        if (adapter.getItem(pos) is HeaderSnippetDataType5) {
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        } else if (item is V2ImageTextSnippetDataType39) {
            rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        } else if (item is ZButtonItemRendererData && prevItem is AccordionSnippetType6Data) {
            rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        } else if (item is ImageTextSnippetDataType37 && nextItem is ImageTextSnippetDataType37) {
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.size18)
            rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (item is ImageTextSnippetDataType37 && nextItem is TitleRvData) {
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (item is ImageTextSnippetDataType37 && nextItem is AccordionSnippetType6Data) {
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (item is ImageTextSnippetDataType37 && nextItem is ZButtonItemRendererData) {
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (item is ZButtonItemRendererData && nextItem is TitleRvData) {
            rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (item is TitleRvData && nextItem is HorizontalListData && getItemAt(
                    0, nextItem.horizontalListItems) is V2ImageTextSnippetDataType39) {
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        } else if (item is TitleRvData && nextItem is HorizontalListData && getItemAt(
                    0, nextItem.horizontalListItems) is ImageTextSnippetDataType33) {
            rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else if (adapter.getItem(pos) is TitleRvData && nextItem is AccordionSnippetType6Data) {
            rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_button_medium_minheight)
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        } else if (adapter.getItem(pos) is TitleRvData && nextItem is ImageTextSnippetDataType37) {
            rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_large_capsule_tag_corner_radius)
        } else if (item is ImageTextSnippetDataType37) {
            rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (item is ViewPagerSnippetType3Data) {
            rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.size_64)
        } else if (item is ImageTextSnippetDataType33 && nextItem == null) {
            rect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            rect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // A home-tab entry leaves a size_360 gap below the last row. Any other type, or a null
            // init model, uses the extra spacing instead.
            if (initModel?.type == ZomatoAwardsFragment.Companion.EntryPoint.TYPE_HOME_TAB) {
                rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.size_360)
            } else {
                rect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
        } else if (item is SectionHeaderVR.Data && nextItem is AccordionSnippetType6Data) {
            // Only the top is set, so a section header before an accordion keeps zero side and
            // bottom insets.
            rect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.size_30)
        }
    }
}
