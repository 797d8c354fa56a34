/*
 * Shows the banner as the list's first item. Data carries only the image URL, which buildItems
 * sets to "" when the model has none, and bindView passes it with the holder's image view to
 * ViewBindingAdapters.loadAdsImage.
 */
package com.application.zomato.red.thankyoupage.renderers

import android.view.ViewGroup
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouHeaderViewHolder
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

class GoldThankYouHeaderRenderer : ViewRenderer<GoldThankYouHeaderRenderer.Data, GoldThankYouHeaderViewHolder>(GoldThankYouHeaderRenderer.Data::class.java) {

    override fun bindView(data: Data, holder: GoldThankYouHeaderViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            ViewBindingAdapters.loadAdsImage(data.url, imageView)
        }
    }

    override fun createViewHolder(parent: ViewGroup): GoldThankYouHeaderViewHolder {
        return GoldThankYouHeaderViewHolder(parent)
    }

    data class Data(val url: String): UniversalRvData
}
