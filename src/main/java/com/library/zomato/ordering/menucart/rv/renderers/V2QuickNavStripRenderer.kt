/*
 * Supplies the quick navigation strip row and applies its partial updates. createViewHolder builds
 * a V2QuickNavSectionVH view that serves as both holder arguments. rebindView stores each
 * StripDataHolder payload's data on that view, then refreshes scroll visibility, texts, offer
 * images, items and background in that order.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.QuickNavFreebieView
import com.library.zomato.ordering.menucart.rv.viewholders.V2QuickNavSectionVH
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V2QuickNavStripRenderer(
        private var interaction: V2QuickNavSectionVH.QuickNavListener? = null
) : ViewWidthRenderer<V2QuickNavStripData>(V2QuickNavStripData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2QuickNavStripData> {
        val stripHolder = V2QuickNavSectionVH(parent.context, listener = interaction)
        return BaseDataViewHolder(stripHolder, stripHolder)
    }

    override fun rebindView(
            data: V2QuickNavStripData,
            holder: BaseDataViewHolder<V2QuickNavStripData>?,
            payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Payloads of other types are ignored, and so is an item view that is not a
        // V2QuickNavSectionVH.
        payloads.forEach { payloadItem ->
            if (payloadItem is V2QuickNavSectionVH.StripDataHolder) {
                holder?.itemView?.let { viewItem ->
                    (viewItem as? V2QuickNavSectionVH)?.let {
                        // If the payload's strip data is not V2QuickNavStripData, currentData
                        // becomes null.
                        it.currentData = payloadItem.stripData as? V2QuickNavStripData
                        it.updateItemScrollVisibility()
                        it.setupTexts()
                        it.updateOfferImages()
                        // Null item lists and null containers count as 0. Equal counts update the
                        // existing children in place by index: 3 items and 3 children means
                        // setData on each. Any mismatch, such as 4 items and 3 children, rebuilds
                        // them through setupItems.
                        if ((it.currentData?.orderItems?.size ?: 0) == (it.itemContainer?.childCount ?: 0)) {
                            it.currentData?.orderItems?.forEachIndexed { index, quickNavDataFreebie ->
                                (it.itemContainer?.getChildAt(index) as? QuickNavFreebieView)?.setData(quickNavDataFreebie)
                            }
                        } else {
                            it.setupItems()
                        }
                        it.updateBackgroundAndPadding()
                    }
                }
            }
        }
    }

}
