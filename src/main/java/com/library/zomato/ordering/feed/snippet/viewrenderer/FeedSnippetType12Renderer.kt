/*
 * Binds feed type 12 snippets: a title, an optional rating, a flow of tags and optional padding.
 * createViewHolder inflates the layout and hands the callbacks to the holder, and bindView
 * rebuilds every tag view on each bind, so the tags container always mirrors the current data.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType12ViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class FeedSnippetType12Renderer(@JvmField val listener: FeedSnippetType12ViewHolder.FeedSnippetType12Callbacks) : ScalableViewRenderer<FeedSnippetType12Data, FeedSnippetType12ViewHolder>(FeedSnippetType12Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): FeedSnippetType12ViewHolder {
        val parent = AppUtils.inflateLayout(parent, "parent", R.layout.item_feed_snippet_type_12, parent, false)
        return FeedSnippetType12ViewHolder(parent, listener)
    }

    override fun bindView(data: FeedSnippetType12Data, viewHolder: FeedSnippetType12ViewHolder?) {
        super.bindView(data, viewHolder)
        viewHolder?.let {
            it.data = data

            it.title.setTextDataWithDefaults(data.titleData)
            // The single rating is wrapped in a one-item list for bindRatingData; without it the
            // rating view is hidden.
            data.ratingSnippet?.let { ratingSnippet ->
                it.ratingView.visibility = View.VISIBLE
                it.ratingView.bindRatingData(SnippetDefaults.DEFAULT_RATING_SIZE, arrayListOf(ratingSnippet))
            } ?: run { it.ratingView.visibility = View.GONE }
            val tags = data.tags
            val context = it.itemView.context
            // Old tags are removed first because holders are recycled; without this, tags from
            // earlier items would pile up.
            it.tagsContainer.removeAllViews()
            // Null or empty tags hide the container, leaving it empty.
            if (tags.isNullOrEmpty()) {
                it.tagsContainer.visibility = View.GONE
            } else {
                it.tagsContainer.visibility = View.VISIBLE
                    for (tag in tags) {
                        // Each tag becomes a new ZTag sized to wrap its content inside the
                        // FlowLayout.
                        val tagView = ZTag(context).apply {
                            layoutParams = FlowLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            setTagSize(2)
                            setZTagDataWithVisibility(ZTagData.Companion.build(tag))
                            // Horizontal padding uses the macro spacing and vertical padding the
                            // micro spacing.
                            val sushiSpacingMacro = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                            val sushiSpacingMicro = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                            setPadding(sushiSpacingMacro, sushiSpacingMicro, sushiSpacingMacro, sushiSpacingMicro)
                            // Sets the gap between any compound drawable and the tag text.
                            compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
                        }
                        it.tagsContainer.addView(tagView)
                    }
            }
            // Padding is set on the whole item view only when layoutConfigData is present, with
            // each value converted to pixels using the view's context.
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
