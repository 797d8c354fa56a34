/*
 * Binds feed type 13 snippets: a markdown title, an image, a markdown subtitle and optional
 * padding on the item view. createViewHolder inflates the layout with the shared callbacks, and
 * bindView fills each view from the data.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType13Data
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType13ViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class FeedSnippetType13Renderer(@JvmField val listener: FeedSnippetType13ViewHolder.FeedSnippetType13Callbacks) : ScalableViewRenderer<FeedSnippetType13Data, FeedSnippetType13ViewHolder>(FeedSnippetType13Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): FeedSnippetType13ViewHolder {
        val parent = AppUtils.inflateLayout(parent, "parent", R.layout.item_feed_snippet_type_13, parent, false)
        return FeedSnippetType13ViewHolder(parent, listener)
    }

    override fun bindView(data: FeedSnippetType13Data, viewHolder: FeedSnippetType13ViewHolder?) {
        super.bindView(data, viewHolder)
        viewHolder?.let {
            it.data = data
            // The title is parsed as markdown only when its text is non-empty; a null or empty
            // title sets the text to null.
            it.title.text = data.titleData?.text?.takeIf { it.isNotEmpty() }?.let { titleText -> MarkdownParser.parseWithContext(titleText, true, it.itemView.context) }
            it.image.loadImageWithDefaults(data.image)
            // The subtitle is parsed first and then passed as the text override to bindTextData,
            // which takes its styling from the ZTextData built from subTitleData.
            val subtitleText = parseMarkdownTextWithDefaults(it.itemView.context, data.subTitleData?.text, true)
            it.subtitle.bindTextData(ZTextData.Companion.create(22, data.subTitleData), text = subtitleText)
            // Padding is applied only when layoutConfigData is present, with each value resolved
            // to pixels.
            data.layoutConfigData?.let { layoutConfigData ->
                with(it.itemView) {
                    setPaddingRelative(
                        getDimenPixels(layoutConfigData.paddingStart, context),
                        getDimenPixels(layoutConfigData.paddingTop, context),
                        getDimenPixels(layoutConfigData.paddingEnd, context),
                        getDimenPixels(layoutConfigData.paddingBottom, context))
                }
            }
        }
    }

}
