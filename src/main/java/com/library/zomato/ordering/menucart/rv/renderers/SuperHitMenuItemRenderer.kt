/*
 * Renders a single SuperHitMenuItemData as a SuperHitCardView. Each card gets the renderer's
 * interaction, and the card view serves as both the item view and the binder.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCardView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/**
 * Only clazz is given, so the base renderer uses its default width value.
 */
class SuperHitMenuItemRenderer(private val listener: SuperHitCardView.Interaction) :
    ViewWidthRenderer<SuperHitMenuItemData>(
        clazz = SuperHitMenuItemData::class.java
    ) {
    /**
     * Only delegates to the base bind; the card itself applies the data.
     */
    override fun bindView(item: SuperHitMenuItemData, holder: BaseDataViewHolder<SuperHitMenuItemData>?) {
        super.bindView(item, holder)
    }

    /**
     * The view is built in code from the parent's context, so there is no layout inflation.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SuperHitMenuItemData> {
        val vh = SuperHitCardView(parent.context, interaction = listener)
        return BaseDataViewHolder(vh, vh)
    }
}
