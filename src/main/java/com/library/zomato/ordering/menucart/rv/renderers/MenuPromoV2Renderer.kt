/*
 * Registers a renderer for MenuPromoV2Data that inflates the promo layout, sizes it by span count
 * and wraps a PromoViewHolder2 in a BaseDataViewHolder. With a single span, the view gets its size
 * and margins from a dimension resource; with more spans, it fills the width of its slot and sizes
 * its height to its content.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

/**
 * The listener and spanCount are handed on unchanged to every PromoViewHolder2 this renderer
 * creates, and 2 is passed as the base renderer's width value.
 */
class MenuPromoV2Renderer(
    private val listener: PromoViewHolder2.PromoListener? = null,
    private val spanCount: Int = 1
) : ViewWidthRenderer<MenuPromoV2Data>(MenuPromoV2Data::class.java, 2) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MenuPromoV2Data> {
        // Inflated with attachToRoot false, so the parent only supplies layout params; the
        // RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_promos_v2_view, parent, false)
        if (spanCount == 1) {
            // Only the single-span case uses the items-per-screen dimension, with 0 as the second
            // argument.
            view.setSizeAndMarginsFromResource(
                R.dimen.items_per_screen_menu_promo,
                0
            )
        } else
            view.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
        // The same inflated view is both the item view and the view the PromoViewHolder2 binds
        // into.
        return BaseDataViewHolder(
            view,
            PromoViewHolder2(view, listener, spanCount)
        )
    }
}
