package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import java.lang.ref.WeakReference

/**
 * Renders ZV2ResCardCarouselData3 (res card with a media carousel); the interaction becomes each
 * card's helper interaction. A screen may pass it weakly (read when each view is created).
 */
class ZV2ResCardCarouselType3ViewRenderer(
    val interaction: BaseInteraction? = null,
    viewType: Int = 1,
    private val interactionRef: WeakReference<out BaseInteraction>? = null
) : ViewWidthRenderer<ZV2ResCardCarouselData3>(ZV2ResCardCarouselData3::class.java, viewType) {

    constructor(interactionRef: WeakReference<out BaseInteraction>?) : this(null, 1, interactionRef)

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ResCardCarouselData3> {
        val view = ZV2ResCardCarouselType3(parent.context)
        view.setHelperInteraction(interaction ?: interactionRef?.get())
        view.inflate()
        return BaseDataViewHolder(view, view)
    }
}
