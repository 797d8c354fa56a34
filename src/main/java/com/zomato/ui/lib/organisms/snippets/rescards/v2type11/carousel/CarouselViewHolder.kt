/*
 * Wraps a V2ResCardCarouselView as both the item view and its data setter, and passes show and
 * hide events straight to the card; the cast fails at construction if the card is not a
 * DataSetter.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder

class CarouselViewHolder(
    val carouselRef: V2ResCardCarouselView,
) : BaseDataViewHolder<ZV2ResCardCarouselData11>(carouselRef, carouselRef as DataSetter<ZV2ResCardCarouselData11>), ItemMarker, ActionListener {

    override fun onShow() {
        carouselRef.onShow()
    }

    override fun onHide() {
        carouselRef.onHide()
    }
}
