/*
 * Renders positive and negative tag rows for a snippet. bindView hides both rows, then walks the
 * snippet's feed tags. For each tag of a matching type that has items, it shows that row, sets its
 * icon and replaces its adapter's items. createViewHolder passes the optional listener straight to
 * the holder.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalTagsViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback

class HorizontalTagsRenderer(val actionListener: HorizontalTagsViewHolder.HorizontalTagsListener?) :
    ScalableViewRenderer<HorizontalTagsSnippetData, HorizontalTagsViewHolder>(HorizontalTagsSnippetData::class.java) {

    override fun bindView(data: HorizontalTagsSnippetData, holder: HorizontalTagsViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            snippetData = data
            // Both rows start hidden, so null feed tags, or tags of neither type, leave nothing
            // visible.
            positiveLayout.visibility = View.GONE
            negativeLayout.visibility = View.GONE
            // The type comparison ignores case, and a null type matches neither branch. With two
            // tags of the same type the later one wins, so an empty later tag hides a row that an
            // earlier tag showed.
            data.feedTags?.forEach { feedTag ->
                if (feedTag.data?.type.equals("POSITIVE", ignoreCase = true)) {
                    if (!feedTag.items.isNullOrEmpty()) {
                        positiveLayout.visibility = View.VISIBLE
                        positiveIcon.setIconDataWithFallback(data.iconPositive)
                        // buildTagItems receives the snippet's collapsed flag along with the tag's
                        // items, and its result replaces the adapter's whole list.
                        positiveAdapter.replaceItems(
                            HorizontalTagsViewHolder.buildTagItems(
                                feedTag.items ?: emptyList(),
                                data.isCollapsed
                            )
                        )
                    } else {
                        positiveLayout.visibility = View.GONE
                    }
                } else if (feedTag.data?.type.equals("NEGATIVE", ignoreCase = true)) {
                    if (!feedTag.items.isNullOrEmpty()) {
                        negativeLayout.visibility = View.VISIBLE
                        negativeIcon.setIconDataWithFallback(data.iconNegative)
                        negativeAdapter.replaceItems(
                            HorizontalTagsViewHolder.buildTagItems(
                                feedTag.items ?: emptyList(),
                                data.isCollapsed
                            )
                        )
                    } else {
                        negativeLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Each holder gets the renderer's listener, which may be null.
     */
    override fun createViewHolder(parent: ViewGroup): HorizontalTagsViewHolder {
        val view = AppUtils.inflateLayout(parent, "parent",
            R.layout.item_horizontal_tags_snippet, parent, false)
        return HorizontalTagsViewHolder(view, actionListener)
    }

}
