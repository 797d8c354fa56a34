/*
 * Holds one menu row and owns its expand and collapse logic. The renderer sets fabListData and
 * calls updateSubItems; taps then go through onRowClicked, which either flips the expanded flag
 * and rebuilds the sub items in place or reports a plain click. Sub items are built as
 * FabSubItemView children that share this holder's listener.
 */
package com.zomato.ui.android.fab

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.fab.MenuFab.FabListData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground

class FabListViewHolder(
    root: View,
    val listener: FabListItemListener,
    val highlightedColor: Int,
    val normalColor: Int
) : RecyclerView.ViewHolder(root) {
    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * The position may be the row's adapterPosition or, when the call comes from a FabSubItemView,
     * the index inside the row's sub list.
     */
    interface FabListItemListener {
        fun onItemClicked(data: FabListData, position: Int)
        fun onItemToggled(data: FabListData, position: Int, toExpand: Boolean)
    }

    val titleView: ZTextView = root.findViewById(com.appsflyer.R.id.title)
    val subtitleView: ZTextView = root.findViewById(R.id.subtitle)
    val expandCollapseIcon: ZIconFontTextView = root.findViewById(R.id.expand_collapse_icon)
    val subItemsContainer: LinearLayout = root.findViewById(R.id.sub_items_container)
    var fabListData: FabListData? = null

    init {
        ViewUtils.setLayeredBackground(
            0f,
            ResourceHelper.getColor(R.color.color_transparent),
            ResourceHelper.getColor(R.color.grey_nitro_feedback),
            root
        )
        // A tap anywhere on the row counts as a plain click; only the icon can expand or collapse.
        root.setOnClickListener { onRowClicked(false) }
        expandCollapseIcon.setOnClickListener { onRowClicked(true) }
        setCircleStrokeBackground(
            expandCollapseIcon,
            ResourceHelper.getStyledColor(R.attr.themeColor100),
            null,
            null
        )
    }

    // A row can only be expanded when it holds more than one sub item
    fun hasSubItems(): Boolean = (fabListData?.subListItem?.size ?: 0) > 1

    fun updateSubItems() {
        // An expanded row with two or more sub items shows every sub item and switches the icon to
        // the remove glyph.
        if (fabListData?.isExpanded == true && hasSubItems()) {
            subItemsContainer.isVisible = true
            // Cleared before adding, so repeated binds of a recycled holder never stack duplicate
            // sub views.
            subItemsContainer.removeAllViews()
            expandCollapseIcon.isVisible = true
            expandCollapseIcon.text = ResourceHelper.getString(R.string.icon_font_remove)
            fabListData?.subListItem?.forEachIndexed { position, element ->
                FabSubItemView(
                    subItemsContainer.context,
                    listener = listener,
                    highlightedColor = highlightedColor,
                    textColor = normalColor
                ).apply {
                    fabListData = element
                    this.position = position
                    titleView.text = element.title
                    // Inside apply these names resolve to the new FabSubItemView, so the subtitle
                    // comes from element, not from the row.
                    subtitleView.text = fabListData?.subTitle
                    titleView.setTextViewType(24)
                    subtitleView.setTextViewType(24)
                    titleView.setTextColor(textColor)
                    subtitleView.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_600))
                    subItemsContainer.addView(this)
                }
            }
        } else {
            subItemsContainer.isVisible = false
            subItemsContainer.removeAllViews()
            // A collapsed row with at least two sub items keeps the icon, as a plus, so it can be
            // expanded; with zero or one sub item the icon is hidden.
            if (hasSubItems()) {
                expandCollapseIcon.isVisible = true
                expandCollapseIcon.text = ResourceHelper.getString(R.string.icon_font_plus)
            } else {
                expandCollapseIcon.isVisible = false
            }
        }
    }

    fun onRowClicked(isExpandCollapseClick: Boolean) {
        if (hasSubItems() && isExpandCollapseClick) {
            // The flag is inverted on the bound item itself, so the next bind keeps the new state;
            // if fabListData is null nothing changes.
            fabListData?.isExpanded = !(fabListData?.isExpanded ?: true)
            updateSubItems()
            fabListData?.let {
                listener.onItemToggled(it, adapterPosition, it.isExpanded)
            }
        } else {
            // A tap on the icon of a row with fewer than two sub items also ends up here as a
            // plain click.
            fabListData?.let {
                listener.onItemClicked(it, adapterPosition)
            }
        }
    }
}
