/*
 * Binds FeedSnippetType4Data result cards into a ResultCardViewHolder. bindView stores the item in
 * holder.data, then fills the image, title, subtitles, tag, padding and right toggle. rebindView
 * handles partial payloads: a ToggleButtonPayload refreshes the toggle from holder.data as stored
 * by the last bind, and a ToastPayload shows a toast anchored on the card's itemView.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.viewholder.ResultCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.ResultCardViewHolder.ResultCardListener
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener
import com.zomato.ui.atomiclib.snippets.ToastHelper
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

class FeedSnippetType4Renderer(
    val interactionListener: ResultCardListener?,
) : ScalableViewRenderer<FeedSnippetType4Data, ResultCardViewHolder>(
    FeedSnippetType4Data::class.java
) {
    override fun bindView(item: FeedSnippetType4Data, holder: ResultCardViewHolder?) {
        super.bindView(item, holder)
        // super.bindView still runs for a null holder before this early return.
        if (holder == null) return

        // Stored so that rebindView can later read rightToggleButton without the full item.
        holder.data = item

        holder.resImage.loadImageWithDefaults(item.imageData)
        // The title is hidden when its text is null or blank; otherwise the markdown is parsed and
        // the title is shown.
        holder.titleText.run {
            item.titleData?.text?.let {
                it.takeIf { it.isNotBlank() }?.let {
                    visibility = View.VISIBLE
                    this.text = MarkdownParser.parse(it, false)
                } ?: run { visibility = View.GONE }
            } ?: run { visibility = View.GONE }
        }
        holder.subtitleText.setTextDataWithDefaults(item.subtitleData)
        holder.subtitle2Text.setTextDataWithDefaults(item.subtitle2Data)
        // ZTagData is built from tagData, and setZTagDataWithVisibility decides whether the tag is
        // shown.
        holder.promoTag.setZTagDataWithVisibility(
            ZTagData.build(item.tagData)
        )

        //set padding
        item.layoutConfigData?.let {
            // Without layoutConfigData, the padding is left as it was.
            holder.backgroundLayout.apply {
                setPaddingRelative(getDimenPixels(it.paddingStart, context),
                    getDimenPixels(it.paddingTop, context),
                    getDimenPixels(it.paddingEnd, context),
                    getDimenPixels(it.paddingBottom, context)
                )
            }
        }

        // toggle button (right action)
        item.rightToggleButton?.let {
            // If the holder's listener is not a ToggleInteraction, null is passed; a null uniqueId
            // becomes an empty string. When rightToggleButton is null, rightAction is not rebound
            // at all.
            SnippetToggleHelper.bindToggleButton(holder.rightAction, it, holder.listener as? ToggleInteraction, it.uniqueId ?: "")
        }

    }

    override fun createViewHolder(parent: ViewGroup): ResultCardViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_feed_snippet_type_4, parent, false)
        // The renderer's listener is passed into each new holder.
        return ResultCardViewHolder(view, interactionListener)
    }

    /**
     * There is no early return for a null holder here; each payload branch guards against null
     * itself.
     */
    override fun rebindView(item: FeedSnippetType4Data, holder: ResultCardViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // The payload's contents are not read. The state comes from holder.data, using
            // isSelected and toggleType, with null toggleType treated as an empty string.
            if (it is ToggleButtonPayload) {
                holder?.data?.rightToggleButton?.let {  buttonData ->
                    SnippetToggleHelper.updateToggleState(
                        holder.rightAction,
                        buttonData.isSelected,
                        buttonData.toggleType.orEmpty()
                    )
                }
            } else if (it is ToastPayload && holder != null) {
                // The toast uses the payload's toastType2ActionData; if the listener is not an
                // ActionListener, null is passed instead.
                ToastHelper.show(holder.itemView, it.toastType2ActionData, interactionListener as? AtomicSnippetListener.ActionListener)
            }
        }
    }
}
