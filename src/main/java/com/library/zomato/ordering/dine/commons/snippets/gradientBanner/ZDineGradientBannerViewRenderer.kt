/*
 * Creates RecyclerView holders for ZDineGradientBannerData, each wrapping a new
 * ZDineGradientBannerView that fills the parent's width, sizes its height to its content and
 * reports button clicks to the one shared Interaction.
 */
package com.library.zomato.ordering.dine.commons.snippets.gradientBanner

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZDineGradientBannerViewRenderer(
    val interaction: ZDineGradientBannerView.Interaction? = null,
) : ViewWidthRenderer<ZDineGradientBannerData>(ZDineGradientBannerData::class.java){
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDineGradientBannerData> {
        val view = ZDineGradientBannerView(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return BaseDataViewHolder(view)
    }
}
