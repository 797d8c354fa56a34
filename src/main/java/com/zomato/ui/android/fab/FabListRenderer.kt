/*
 * Inflates menu rows and binds FabListData into FabListViewHolder, picking text type and colour
 * from the highlight flag, then lets the holder rebuild its sub items from the bound data.
 */
package com.zomato.ui.android.fab

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.android.fab.MenuFab.FabListData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class FabListRenderer(
    val listener: FabListViewHolder.FabListItemListener,
    val highlightColor: Int,
    val normalColor: Int
) : ScalableViewRenderer<FabListData, FabListViewHolder>(FabListData::class.java) {

    override fun createViewHolder(parent: ViewGroup): FabListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_fab_list_row, parent, false)
        return FabListViewHolder(
            view,
            listener = listener,
            highlightedColor = highlightColor,
            normalColor = normalColor
        )
    }

    override fun bindView(item: FabListData, holder: FabListViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // The holder keeps the item so its click handlers and updateSubItems read the data of
            // the row it now shows.
            fabListData = item
            titleView.text = item.title
            subtitleView.text = item.subTitle
            // Highlighted rows get highlightColor and text type 45 on both lines; all others get
            // normalColor and type 24.
            if (item.isHighlighted) {
                titleView.setTextViewType(45)
                subtitleView.setTextViewType(45)
                titleView.setTextColor(highlightedColor)
                subtitleView.setTextColor(highlightedColor)
            } else {
                titleView.setTextViewType(24)
                subtitleView.setTextViewType(24)
                titleView.setTextColor(normalColor)
                subtitleView.setTextColor(normalColor)
            }
            // Must run after fabListData is set, since updateSubItems reads the expanded flag and
            // the sub list from it.
            updateSubItems()
        }
    }
}
