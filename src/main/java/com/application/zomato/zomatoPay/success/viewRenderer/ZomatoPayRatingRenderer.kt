/*
 * Builds rating rows in code instead of inflating XML. Each holder wraps a new ZomatoPayRatingView
 * that shares the renderer's interaction callback.
 */
package com.application.zomato.zomatoPay.success.viewRenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZomatoPayRatingRenderer(private val interaction: ZomatoPayRatingView.Interaction? = null) :
    ViewWidthRenderer<ZomatoPayRatingData>(ZomatoPayRatingData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ZomatoPayRatingViewHolder {
        val v = ZomatoPayRatingView(parent.context, interaction = interaction).apply {
            // Makes each row fill the list's width and take only the height its content needs.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ZomatoPayRatingViewHolder(v)
    }
}
