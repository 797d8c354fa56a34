/*
 * Supplies the menu category header row by building a MenuCategoryHeaderView in code, with no
 * layout inflation.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.MenuCategoryHeaderView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MenuCategoryHeaderRenderer : ViewWidthRenderer<MenuCategoryHeaderData>(MenuCategoryHeaderData::class.java) {

    /**
     * The same view is passed as both constructor arguments, and no bindView override exists here.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MenuCategoryHeaderData> {
        val view = MenuCategoryHeaderView(parent.context)
        return BaseDataViewHolder(view, view)
    }

}
