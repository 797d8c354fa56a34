/*
 * Binds feed type 11 comment snippets in a RecyclerView. createViewHolder inflates the card and
 * passes the shared callbacks to each holder, bindView does the full bind of layout, title,
 * images, tag, edit mode, long press, background and footer, and rebindView applies partial
 * updates for edit and post comment payloads. bindView stores the data on the holder and the edit
 * payload path reads it back from there, so a holder must be fully bound before it is rebound.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.application.zomato.location.LocationHelpers
import com.application.zomato.login.v2.ActionClickListener
import com.library.zomato.ordering.feed.model.action.payload.EditCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType11ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.FeedType11LongClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels

class FeedSnippetType11Renderer(@JvmField val listener: FeedSnippetType11ViewHolder.FeedSnippetType11Callbacks) : ScalableViewRenderer<FeedSnippetType11Data, FeedSnippetType11ViewHolder>(FeedSnippetType11Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): FeedSnippetType11ViewHolder {
        val parent = AppUtils.inflateLayout(parent, "parent", R.layout.item_feed_snippet_type_11, parent, false)
        return FeedSnippetType11ViewHolder(parent, listener)
    }

    override fun bindView(data: FeedSnippetType11Data, viewHolder: FeedSnippetType11ViewHolder?) {
        super.bindView(data, viewHolder)
        viewHolder?.let {
            // Kept on the holder so rebindView can reach the bound item later.
            it.data = data
            // Unlike types 12 and 13, padding and margins are applied here without a null check on
            // layoutConfigData.
            val layoutConfigData = data.layoutConfigData
            with(it.container) {
                setPaddingRelative(
                    getDimenPixels(layoutConfigData.paddingStart, context),
                    getDimenPixels(layoutConfigData.paddingTop, context),
                    getDimenPixels(layoutConfigData.paddingEnd, context),
                    getDimenPixels(layoutConfigData.paddingBottom, context))
                setMarginsFromData(layoutConfigData)
            }
            it.title.setTextDataWithDefaults(data.titleData)
            it.image.loadImageAndToggleVisibilityDefault(data.image, null)
            // With a click action the image dispatches it through the holder; without one it is
            // marked not clickable.
            data.image?.clickAction?.let { clickAction ->
                it.image.setOnClickListener(ViewClickDispatcher(it, 16, clickAction))
            } ?: it.image.setClickable(false)
            // Sizes the top left image before loading it: a missing width falls back to the
            // size104 dimension, a missing height to wrap content.
            with (it.topLeftImage.layoutParams) {
                this.width = data.topLeftImage?.width?.toPixels() ?: ResourceHelper.getDimensionPixelOffset(R.dimen.size104)
                this.height = data.topLeftImage?.height?.toPixels() ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }
            it.topLeftImage.loadImageAndToggleVisibilityDefault(data.topLeftImage, null)
            data.topLeftImage?.clickAction?.let { clickAction ->
                it.topLeftImage.setOnClickListener(ActionClickListener(it, 14, clickAction))
            } ?: it.topLeftImage.setClickable(false)
            // The tag is shown only when tagData exists and hidden otherwise, so a recycled holder
            // does not keep a previous item's tag.
            data.tagData?.let { tagData ->
                it.tag.visibility = View.VISIBLE
                it.tag.setTagData(tagData)
            } ?: run { it.tag.visibility = View.GONE }
            it.updateEditMode(data)
            // Without a long click action the listener is cleared and long press is turned off, so
            // a recycled container does not keep an old handler.
            data.longClickAction?.let { longClickAction ->
                it.container.setOnLongClickListener(FeedType11LongClickListener(data, it, longClickAction))
            } ?: run {
                it.container.setOnLongClickListener(null)
                it.container.isLongClickable = false
            }
            // Draws a rounded background only when bgColor is set; if the color cannot be resolved
            // from the view, white is used.
            data.bgColor?.let { bgColor ->
                ViewUtils.setCornerBackground(ResourceHelper.getDimension(R.dimen.dimen_12),
                    LocationHelpers.getColorFromView(it.itemView, "itemView.context", bgColor) ?: ResourceHelper.getColor(R.color.sushi_white), it.container)
            }
            it.bindFooter()
        }
    }

    /**
     * Each payload is matched against this item's commentId; unmatched payloads and other payload
     * types leave the view as is.
     */
    override fun rebindView(data: FeedSnippetType11Data, holder: FeedSnippetType11ViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(data, holder, payloads)
        payloads.forEach {
            when (it) {
                is EditCommentPayload -> {
                    if (data.commentId == it.id) {
                        // Uses the data stored by bindView, not the data argument.
                        holder?.data?.let {
                            holder.updateEditMode(it)
                        }
                    }
                }

                is PostCommentPayload -> {
                    // A posted comment only needs the footer redrawn.
                    if (data.commentId == it.commentId) {
                        holder?.bindFooter()
                    }
                }
            }
        }
    }

}
