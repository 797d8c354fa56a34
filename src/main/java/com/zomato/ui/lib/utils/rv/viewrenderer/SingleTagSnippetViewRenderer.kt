/*
 * Binds single-tag rows from SingleTagSnippetData into an ImageTagViewHolder inflated from
 * item_single_tag_snippet. bindView first lets the base renderer bind. It then pads the holder's
 * container from the tag's layout config. Finally it shows either an image tag or a text tag, not
 * both. A click is wired only when both an action and the holder's listener exist.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.rv.data.SingleTagSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ImageTagViewHolder

class SingleTagSnippetViewRenderer(val interaction: ImageTagViewHolder.ImageTagListener? = null) :
    ScalableViewRenderer<SingleTagSnippetData, ImageTagViewHolder>(SingleTagSnippetData::class.java) {

    override fun bindView(
        item: SingleTagSnippetData,
        holder: ImageTagViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.run {
            // When container is null, no padding is set at all. When layoutConfigData is null, the
            // elvis branch sets every side from dimen_0. setPadding returns Unit, so the elvis
            // fires only for a null config.
            val layoutConfigData = item.tagData.layoutConfigData
            container?.let { cont ->
                layoutConfigData?.run {
                    val context = itemView.context
                    cont.setPadding(
                        getDimenPixels(paddingStart, context),
                        getDimenPixels(paddingTop, context),
                        getDimenPixels(paddingEnd, context),
                        getDimenPixels(paddingBottom, context)
                    )
                } ?: with(cont) {
                    // No layout config: fall back to zero padding
                    setPadding(
                        getDimenPixels(R.dimen.dimen_0, itemView.context),
                        getDimenPixels(R.dimen.dimen_0, itemView.context),
                        getDimenPixels(R.dimen.dimen_0, itemView.context),
                        getDimenPixels(R.dimen.dimen_0, itemView.context)
                    )
                }
            }

            // The image tag is used only when imageTagData exists and has an image. A TagData
            // without an image falls through to the text tag.
            val data: TagData? = item.imageTagData
            if (data != null && data.image != null) {
                tag.visibility = View.GONE
                imageTag.visibility = View.VISIBLE

                imageTag.setData(item.imageTagData)
                // The image branch takes its click action from imageTagData, while the text branch
                // takes it from item.clickAction. With no action or no listener, the view is made
                // non-clickable instead.
                data.clickAction?.takeIf { listener != null }?.let { clickAction ->
                    imageTag.setOnClickListener { listener?.onSingleTagItemClicked(clickAction) }
                } ?: run { imageTag.isClickable = false }
            } else {
                imageTag.visibility = View.GONE

                // setZTagDataWithVisibility sets the text tag's own visibility, so only imageTag
                // is hidden explicitly in this branch.
                tag.setZTagDataWithVisibility(item.tagData)
                item.clickAction?.takeIf { listener != null }?.let { clickAction ->
                    tag.setOnClickListener { listener?.onSingleTagItemClicked(clickAction) }
                } ?: run { tag.isClickable = false }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ImageTagViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_single_tag_snippet, parent, false)
        // interaction becomes the holder's listener, which bindView checks before attaching any
        // click handler.
        return ImageTagViewHolder(itemView, listener = interaction)
    }
}
