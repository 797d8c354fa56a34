/*
 * Renders ZV3ImageTextSnippetDataType12 items in a recycler list as ImageTextSnippetType12View,
 * passing the optional interaction listener into each view it creates. On partial rebinds,
 * MaxCountPayload and QuantityPayload update only the view's dish stepper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ImageTextSnippetRenderer(
    val config: ImageTextSnippetType12View.InteractionListener? = null,
    spanCount: Int = 1,
) : ViewWidthRenderer<ZV3ImageTextSnippetDataType12>(
    ZV3ImageTextSnippetDataType12::class.java,
    spanCount
) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV3ImageTextSnippetDataType12> {
        val textSnippet = ImageTextSnippetType12View(parent.context, interaction = config)
        // The snippet fills the parent's width and wraps its content height.
        textSnippet.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return BaseDataViewHolder(textSnippet, textSnippet)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType12,
        holder: BaseDataViewHolder<ZV3ImageTextSnippetDataType12>?,
        payloads: MutableList<Any>,
    ) {
        // The base rebind runs first; then each payload in the list is applied in order.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            if (payload is MaxCountPayload) {
                // If itemView is not an ImageTextSnippetType12View, the safe cast gives null and
                // the payload is skipped.
                val textSnippet = holder?.itemView as? ImageTextSnippetType12View
                textSnippet?.let {
                    val maxCount = payload.maxCount
                    it.dishStepper?.setMaxCount(maxCount)
                }
            } else if (payload is QuantityPayload) {
                val textSnippet = holder?.itemView as? ImageTextSnippetType12View
                // The count comes from the bound data's quantity, not from the payload, and falls
                // back to 0 when there is no data.
                textSnippet?.dishStepper?.setCount(textSnippet.data?.quantity ?: 0)
                // This writes the same quantity into the data's stepperData, so the stored stepper
                // count matches the view.
                textSnippet?.data?.stepperData?.count = textSnippet.data?.quantity
            }
        }
    }
}
