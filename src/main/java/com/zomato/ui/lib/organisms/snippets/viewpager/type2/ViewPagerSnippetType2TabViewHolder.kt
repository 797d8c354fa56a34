/*
 * Holds one tab page: a horizontal RecyclerView of cards fed by a UniversalAdapter with a single
 * ItemRenderer, and this holder is that renderer's SelectionListener. A card click reaches
 * onItemSelected, which reports the item and the tab id to the outer listener. It then sends a
 * SelectionPayload to every adapter position so that each card can restyle itself. The cards'
 * starting selection comes from the tab id passed through the listener's transformId, so tabData
 * must be set before the cards bind.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class ViewPagerSnippetType2TabViewHolder(
    itemView: View,
    private val listener: ViewPagerSnippetType2TabListener?,
    spanCount: Int
) : RecyclerView.ViewHolder(itemView), ViewPagerSnippetType2ViewHolder.SelectionListener {

    val adapter: UniversalAdapter
    var tabData: ViewPagerSnippetType2TabData? = null

    interface ViewPagerSnippetType2TabListener {
        fun onSnippetClicked(item: ViewPagerSnippetType2ItemData, selectedId: String?)
        fun transformId(id: String): String
        fun getColorConfiguration(): ViewPagerSnippetType2ColorConfigurationData?
    }

    init {
        adapter = UniversalAdapter(listOf(ViewPagerSnippetType2ItemRenderer(this@ViewPagerSnippetType2TabViewHolder, spanCount)))
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val layoutParams = recyclerView.layoutParams
        // The list wraps its content horizontally instead of keeping the width from the layout.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        recyclerView.layoutParams = layoutParams
        recyclerView.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacingItemDecoration(itemView))
    }

    override fun onItemSelected(item: ViewPagerSnippetType2ItemData) {
        listener?.onSnippetClicked(item, tabData?.id)
        // A null item id becomes an empty string.
        val payload = SelectionPayload(item.id.orEmptyString())
        // A payload is sent to every position so that the renderer takes its partial rebind path;
        // cards whose state doesn't change ignore it.
        adapter.items.forEachIndexed { i, _ ->
            adapter.notifyItemChanged(i, payload)
        }
    }

    /**
     * With no listener or no tab data, the result is an empty string.
     */
    override fun getSelectedId() =
        listener?.transformId(tabData?.id.orEmptyString()).orEmptyString()

    override fun getColorConfiguration(): ViewPagerSnippetType2ColorConfigurationData? =
        listener?.getColorConfiguration()

    /**
     * Spaces the cards so that two neighbours together get one full page-side gap, and the outer
     * edges get a full gap.
     */
    private class SpacingItemDecoration(val itemView: View) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition: Int = parent.getChildAdapterPosition(view)

            // The dimension is looked up again on every call.
            val spacingSide: Int =
                getDimenPixels(R.dimen.sushi_spacing_page_side, itemView.context)

            outRect.top = spacingSide
            outRect.bottom = spacingSide

            // For example, with a 16px spacing, the first card gets 16/8, middle cards get 8/8 and
            // the last gets 8/16. A lone card matches the first branch, so its right side gets
            // only 8.
            if (itemPosition == 0) {
                outRect.left = spacingSide
                outRect.right = spacingSide / 2
            } else if (parent.adapter?.let { itemPosition == it.itemCount - 1 } == true) {
                outRect.left = spacingSide / 2
                outRect.right = spacingSide
            } else {
                outRect.left = spacingSide / 2
                outRect.right = outRect.left
            }
        }
    }
}
