package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZMultiScrollViewRenderer(
    private val interaction: MultiCarouselView.ItemClickListener
) : ViewWidthRenderer<ZMultiScrollViewRvData>(
    ZMultiScrollViewRvData::class.java
) {
    override fun bindView(data: ZMultiScrollViewRvData, holder: BaseDataViewHolder<ZMultiScrollViewRvData>?) {
        super.bindView(data, holder)
        // With a 1080 px wide screen and sectionCount 3, each item is 360 px tall. WRAP_CONTENT is
        // used when the item view has no context or sectionCount is not positive.
        holder?.itemView?.apply {
            // Height is the screen width split evenly between the sections
            val height = data.sectionCount.takeIf { it > 0 }?.let { count ->
                holder.itemView?.context?.let { getScreenWidthPx(it) / count }
            }
                ?: ViewGroup.LayoutParams.WRAP_CONTENT
            // New params are set on every bind, so a recycled holder takes the height for its
            // current data.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZMultiScrollViewRvData> {
        val multiCarouselView = MultiCarouselView(parent.context)
        // This wrap-content height is temporary; bindView replaces it.
        multiCarouselView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        multiCarouselView.interaction = interaction
        return BaseDataViewHolder(multiCarouselView, multiCarouselView)
    }

    companion object
}
