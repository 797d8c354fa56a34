/*
 * Binds feed type 1 follow cards for people. createViewHolder gives each holder its own
 * FeedPersonViewModel, and bindView stores the data in it and reads the title, image, subtitle and
 * toggle back through it. rebindView refreshes the toggle and subtitle when a follow payload for
 * this person arrives.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.feed.model.action.payload.FollowPersonPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType1Data
import com.library.zomato.ordering.feed.snippet.viewholder.FollowCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.viewmodel.FeedPersonViewModel
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper

class FeedSnippetType1Renderer(@JvmField val listener: FollowCardViewHolder.FollowCardListener) : ScalableViewRenderer<FeedSnippetType1Data, FollowCardViewHolder>(FeedSnippetType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): FollowCardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_snippet_type_1_card_follow, parent, false)
        // Sets card size and margins from the items-per-screen dimension.
        view.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_type_9,
            2
        )
        // Each holder gets a fresh view model, so cards do not share person data.
        val mViewModel = FeedPersonViewModel()

        return FollowCardViewHolder(view, mViewModel, listener)
    }

    override fun bindView(data: FeedSnippetType1Data, holder: FollowCardViewHolder?) {

        super.bindView(data, holder)

        holder?.let { hr ->
            hr.viewModel?.personData = data
            hr.imageView.loadImageWithDefaults(hr.viewModel?.personData?.imageData)
            hr.titleText.setTextDataWithDefaults(hr.viewModel?.personData?.titleData)
            // The subtitle row is shown only when buildSubtitle returns non-blank text; e.g. a
            // blank subtitleData with no horizontal subtitles hides it.
            hr.viewModel?.buildSubtitle()?.takeIf { it.isNotBlank() }?.let { subtitle ->
                hr.subtitleText.visibility = View.VISIBLE
                hr.subtitleText.text = subtitle
            } ?: run { hr.subtitleText.visibility = View.GONE }
            SnippetToggleHelper.bindToggleButton(hr.toggleButton, hr.viewModel?.personData?.rightToggleButton)
        }
    }

    override fun rebindView(data: FeedSnippetType1Data, holder: FollowCardViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(data, holder, payloads)
        payloads.forEach {
            // Reacts only when the payload's userId matches this item and the toggle is visible;
            // both refreshes read the view model, which holds the data from the last bindView.
            if (it is FollowPersonPayload && data.getId() == it.userId && holder?.toggleButton?.visibility == View.VISIBLE) {
                SnippetToggleHelper.bindToggleButton(holder.toggleButton, holder.viewModel?.personData?.rightToggleButton)
                holder.subtitleText.text = holder.viewModel?.buildSubtitle()
            }
        }
    }

}
