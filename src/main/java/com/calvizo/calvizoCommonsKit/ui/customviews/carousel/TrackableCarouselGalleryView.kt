/*
 * Carousel gallery view whose onBindTracking hook logs an impression only while isTracking is
 * true. CarouselGalleryRenderer's holder sets that flag from onShow and onHide.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.carousel

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import java.lang.ref.WeakReference

/**
 * Carousel gallery view that reports item impressions while tracking is enabled.
 */
@Suppress("NO_EXPLICIT_VISIBILITY_IN_API_MODE_WARNING")
class TrackableCarouselGalleryView : CarouselGalleryView {

    /**
     * Starts false, so items bound before the first onShow are not reported.
     */
    var isTracking: Boolean = false
    val ctx: Context
    constructor(
        ctx: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0,
        interaction: WeakReference<CarouselGalleryView.CarouselInteraction>? = null
    ) : super(ctx, set, defStyleAttr, interaction)  {
        this.ctx = ctx
    }

    override fun onBindTracking(item: Any?) {
        if (isTracking) {
            val trackingItem = item as? AtomicTrackingInteraction
            // Flags the item as tracked before the impression is sent. An item that is not an
            // AtomicTrackingInteraction casts to null and is left unmarked.
            trackingItem?.isTracked = true
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(trackingItem)
        }
    }
}
