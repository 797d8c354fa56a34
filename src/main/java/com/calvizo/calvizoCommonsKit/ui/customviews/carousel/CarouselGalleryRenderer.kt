/*
 * Renders carousel gallery rows with TrackableCarouselGalleryView, sized from the screen width.
 * Each row is wrapped in a holder that VisibleItemsAdapter can switch on and off. The holder's
 * onShow and onHide flip the view's isTracking flag, which decides whether the view reports
 * impressions as items bind.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.carousel

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.CarouselGalleryViewRenderer
import java.lang.ref.WeakReference

class CarouselGalleryRenderer(interaction: CarouselGalleryView.CarouselInteraction? = null) :
        CarouselGalleryViewRenderer(interaction) {
    
    override fun createCarouselView(parent: ViewGroup): TrackableCarouselGalleryView {
        // The interaction is held through a WeakReference, so the view does not keep it alive.
        return TrackableCarouselGalleryView(parent.context, interaction = interaction?.let { WeakReference(it) })
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZCarouselGalleryRvData> {
        val carouselView = createCarouselView(parent)
        // Height is the screen width divided by 1.75: a 1080 px wide screen gives 617 px (1080 /
        // 1.75 = 617.14, truncated).
        val height = (parent.context.getScreenWidthPx() / 1.75f).toInt()
        carouselView.layoutParams = ViewGroup.LayoutParams(
            MATCH_PARENT,
            height
        )
        return CarouselGalleryViewHolder(carouselView)
    }

    class CarouselGalleryViewHolder(private val carouselView: TrackableCarouselGalleryView) :
        BaseDataViewHolder<ZCarouselGalleryRvData>(carouselView, carouselView), ActionListener {

        override fun onShow() {
            carouselView.isTracking = true
        }

        override fun onHide() {
            carouselView.isTracking = false
        }
    }
}
