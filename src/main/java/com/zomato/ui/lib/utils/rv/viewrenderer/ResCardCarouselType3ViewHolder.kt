/*
 * Holds a ZV2ResCardCarouselType3 through a Ref.ObjectRef. It uses the referenced view as both the
 * item view and the data setter, and forwards the ItemMarker show and hide callbacks to it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import kotlin.jvm.internal.Ref

class ResCardCarouselType3ViewHolder(
    val viewRef: Ref.ObjectRef<ZV2ResCardCarouselType3>
) : BaseDataViewHolder<ZV2ResCardCarouselData3>(
    viewRef.element,
    viewRef.element as DataSetter<ZV2ResCardCarouselData3>
), ItemMarker, ActionListener {

    override fun onShow() {
        // Reads viewRef.element on each call, so a view reassigned in the ref receives later
        // callbacks.
        viewRef.element.onShow()
    }

    override fun onHide() {
        viewRef.element.onHide()
    }
}
