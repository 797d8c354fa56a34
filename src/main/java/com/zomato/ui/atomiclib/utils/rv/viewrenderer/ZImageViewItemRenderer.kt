/*
 * Renders ZImageViewItemRendererData items as rows inflated from a generic image layout and
 * wrapped in an ImageViewHolder, leaving binding to the DataBindingViewRenderer base.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewItemRendererData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ImageViewHolder

class ZImageViewItemRenderer :
    DataBindingViewRenderer<ZImageViewItemRendererData, ImageViewHolder>(ZImageViewItemRendererData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ImageViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_res_image_generic, parent, false)
        return ImageViewHolder(itemView)
    }
}
