/*
 * Wraps a carousel as a recycler-view item with mutable scroll state: the current page, whether it
 * auto-scrolls and whether it scrolls at all. As a RadiusHolder it also carries optional top and
 * bottom corner radii.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.android.restaurantCarousel.CarouselData2
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * currentPosition, autoScrollCarousel and shouldScrollCarousel are vars that still count in the
 * data-class equals and hashCode, so changing them changes how the item compares. An item built
 * with the secondary constructor starts at position 0 with scrolling on and no radii.
 */
data class MenuCustomisationsCarouselData(val carouselData: CarouselData2,
                                          var currentPosition: Int = 0,
                                          var autoScrollCarousel: Boolean = true,
                                          var shouldScrollCarousel: Boolean = true,
                                          val applyPaddingAndClip: Boolean = false,
                                          val maxIndicatorCount: Int? = null,
                                          override var bottomRadius: Float? = null,
                                          override var topRadius: Float? = null) : UniversalRvData, LifecycleStateListenerData, RadiusHolder {

    /**
     * The shape the customisation curator builds the carousel with: isAutoScrollRequired is
     * autoScrollCarousel. The other three are taken but not kept: nothing reads them.
     */
    constructor(
        carouselData: CarouselData2,
        shouldRecycleImageLoader: Boolean,
        isAutoScrollRequired: Boolean,
        showPageIndicator: Boolean,
        autoScrollIntervalInSeconds: Int
    ) : this(carouselData, autoScrollCarousel = isAutoScrollRequired)
}
