/*
 * Shows a sideways row that seems endless, where each column is a vertical stack of image text
 * type 3 views. setData replaces the column list, repaints the background and scrolls to the start
 * position. The adapter reports Int.MAX_VALUE positions and maps each position to a column by
 * modulo, reusing a column's child views across binds. Taps on any item go through one shared
 * listener to the snippet interaction.
 */
package com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3

/**
 * The staggered rv snippet (type 1): a sideways list whose every column stacks the items of one
 * entry of [StaggeredRvDataType1.items] (image text type 3 snippets). The list loops: it starts at
 * [StaggeredRvDataType1.initialPosition] and wraps around the columns. A tapped item hands its
 * click action to [interaction].
 */
class StaggeredRvSnippetType1View(
    context: Context,
    val interaction: StaggeredRvSnippetType1Interaction? = null
) : FrameLayout(context), DataSetter<StaggeredRvDataType1> {

    /**
     * Holds the non-empty entries of the bound items, and is empty after setData(null). The
     * adapter reads it for both the count and the binding.
     */
    private var columns: List<List<UniversalRvData>> = emptyList()

    private val itemInteraction = object : ImageTextType3Interaction {
        override fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?) {
            interaction?.onStaggeredRvSnippetType1itemClicked(snippetData?.clickAction)
        }
    }

    private val columnAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // An empty list reports no items, so the position % columns.size below never divides by
        // zero. Otherwise the count is effectively unbounded, which is what makes the row loop.
        override fun getItemCount(): Int = if (columns.isEmpty()) 0 else Int.MAX_VALUE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val column = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return object : RecyclerView.ViewHolder(column) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val column = holder.itemView as LinearLayout
            // Position 7 with 3 columns binds column 1. Entries that are not
            // ImageTextSnippetDataType3 are dropped and take no slot.
            val items = columns[position % columns.size].filterIsInstance<ImageTextSnippetDataType3>()
            // Reuse the item views the column already holds; add or drop only the difference.
            while (column.childCount > items.size) column.removeViewAt(column.childCount - 1)
            while (column.childCount < items.size) {
                column.addView(ZImageTextSnippetType3(column.context, interaction = itemInteraction))
            }
            items.forEachIndexed { index, item -> (column.getChildAt(index) as ZImageTextSnippetType3).setData(item) }
        }
    }

    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = columnAdapter
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(recyclerView)
    }

    override fun setData(item: StaggeredRvDataType1?) {
        // Empty inner lists are filtered out so no blank column appears.
        columns = item?.items.orEmpty().filter { it.isNotEmpty() }
        setBackgroundColor(resolveColorData(context, item?.bgColor) ?: Color.TRANSPARENT)
        columnAdapter.notifyDataSetChanged()
        if (columns.isNotEmpty()) {
            // initialPosition is a raw adapter position, so a value past the column count still
            // lands on a column by modulo. Scrolling is skipped when there is nothing to show.
            recyclerView.scrollToPosition(item?.initialPosition ?: 0)
        }
    }
}
