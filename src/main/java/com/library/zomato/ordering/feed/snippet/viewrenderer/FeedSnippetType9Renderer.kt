/*
 * Renders type-9 feed snippets, which show a subtitle block followed by likes, and handles partial
 * updates. createViewHolder gives each holder its own FeedSnippetType9ViewModel along with the
 * renderer's shared listener. bindView stores the snippet in that view model, then reads the
 * subtitle and layout config back out of it, so binding depends on the view model being present.
 * rebindView handles like and comment payloads by calling the holder's bindLikes instead of
 * rebinding the whole item.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.feed.model.action.payload.DeleteCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.LikePostPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.viewholder.LikesViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.viewmodel.FeedSnippetType9ViewModel
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class FeedSnippetType9Renderer(val actionListener: LikesViewHolder.LikesListener) : ScalableViewRenderer<
        FeedSnippetType9Data,
        LikesViewHolder>(FeedSnippetType9Data::class.java) {
    override fun bindView(data: FeedSnippetType9Data, holder: LikesViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            with(viewModel) {
                // With a null view model the data is never stored, so the subtitle below is bound
                // from null text and the padding step is skipped.
                if (this != null) {
                    type9Data = data
                }
            }
            subtitleText.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    12,
                    viewModel?.type9Data?.subtitleData,
                    maxLines = 8
                )
            )
            viewModel?.apply {
                // Padding is written only when a layout config exists; otherwise a recycled view
                // keeps whatever padding it already had.
                type9Data?.layoutConfigData?.let { layoutConfig ->
                    backgroundLayout.apply {
                        val paddingStart = getDimenPixels(layoutConfig.paddingStart, context)
                        val paddingTop = getDimenPixels(layoutConfig.paddingTop, context)
                        val paddingEnd = getDimenPixels(layoutConfig.paddingEnd, context)
                        val paddingBottom = getDimenPixels(layoutConfig.paddingBottom, context)
                        // Relative padding places paddingStart on the right in right-to-left
                        // layouts.
                        setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
                    }
                }
            }
            bindLikes()
        }
    }

    override fun createViewHolder(parent: ViewGroup): LikesViewHolder {
        val view: View =
            AppUtils.inflateLayout(parent, "parent", R.layout.item_feed_snippet_type_9, parent, false)
        return LikesViewHolder(view, FeedSnippetType9ViewModel(), actionListener)
    }

    override fun rebindView(
        data: FeedSnippetType9Data,
        holder: LikesViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is LikePostPayload -> {
                    // A like refreshes the item only when its post id matches this snippet's post,
                    // so likes on other posts leave this item alone.
                    if (data.arePostsSame(payload.postId) && holder != null) {
                        holder.bindLikes()
                    }
                }
                is DeleteCommentPayload,
                is PostCommentPayload -> {
                    // Comment adds and deletes refresh the likes without any post id check;
                    // payloads of other types are ignored.
                    holder?.bindLikes()
                }
            }
        }
    }
}
