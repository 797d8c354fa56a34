package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SearchAutoSuggestViewHolder

/**
 * Shows a menu search suggestion row; a tap on its text goes to the listener.
 */
class MenuSearchViewRenderer(val listener: SearchAutoSuggestViewHolder.OnTextClickListener?) :
    ScalableViewRenderer<MenuSearchAutoSuggestData, SearchAutoSuggestViewHolder>(MenuSearchAutoSuggestData::class.java) {

    override fun createViewHolder(parent: ViewGroup): SearchAutoSuggestViewHolder =
        SearchAutoSuggestViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_menu_search_auto_suggest, parent, false),
            listener
        )

    override fun bindView(item: MenuSearchAutoSuggestData, holder: SearchAutoSuggestViewHolder?) {
        super.bindView(item, holder)
        holder?.setData(item)
    }
}
