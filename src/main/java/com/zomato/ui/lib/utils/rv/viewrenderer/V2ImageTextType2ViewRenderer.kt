/*
 * Builds view holders for V2ImageTextSnippetDataType2 items and, before each bind, attaches an
 * image dimension computed from viewWidth and the type-2 items-per-screen resource.
 * createViewHolder sizes the view from the same resource and viewWidth, so the container and its
 * image are derived from one value.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ImageTextSnippetType2Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2
import com.zomato.ui.lib.utils.ViewStyleUtils

class V2ImageTextType2ViewRenderer(
    val interaction: ImageTextSnippetType2Listener,
    viewWidth: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType2>(V2ImageTextSnippetDataType2::class.java, viewWidth) {

    override fun bindView(item: V2ImageTextSnippetDataType2, viewHolder: BaseDataViewHolder<V2ImageTextSnippetDataType2>?) {
        // This runs before super.bindView so the dimension is already in place when the base
        // binding runs. A null holder or context sets imageDimensionInterface to null, and a null
        // imageData leaves nothing set.
        item.imageData?.imageDimensionInterface =
            viewHolder?.itemView?.context?.let { context ->
                ViewStyleUtils.computeImageDimension(context, viewWidth, getFloatResource(R.dimen.items_per_screen_image_text_v2_type_2, context), 1.5f)
            }
        super.bindView(item, viewHolder)
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType2> {
        val view = ZV2ImageTextSnippetType2(context = parent.context, interaction = interaction)
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_v2_type_2, viewType = viewWidth)
        return BaseDataViewHolder<V2ImageTextSnippetDataType2>(view, view)
    }

}
