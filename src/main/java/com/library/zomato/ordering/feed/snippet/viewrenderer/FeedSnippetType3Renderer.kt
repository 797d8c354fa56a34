/*
 * Binds FeedSnippetType3Data person cards into a PersonCardViewHolder. bindView first stores the
 * item in the holder's FeedPersonViewModel, and every later step reads personData back from that
 * view model rather than from the item. createViewHolder gives each holder its own view model and
 * the renderer's listener. rebindView handles partial updates: for a FollowPersonPayload matching
 * this item's id, it refreshes only the toggle and subtitle from the personData stored by the last
 * full bind.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.ordering.feed.model.action.payload.FollowPersonPayload
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder.PersonCardListener
import com.library.zomato.ordering.feed.snippet.viewholder.viewmodel.FeedPersonViewModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper

/**
 * interactionListener is only handed to holders in createViewHolder; click handling below goes
 * through holder.listener.
 */
class FeedSnippetType3Renderer(val interactionListener: PersonCardListener?) : ScalableViewRenderer<FeedSnippetType3Data, PersonCardViewHolder>(FeedSnippetType3Data::class.java) {
    override fun bindView(item: FeedSnippetType3Data, holder: PersonCardViewHolder?) {
        super.bindView(item, holder)
        // super.bindView still runs for a null holder before this early return.
        if (holder == null) return

        // This must come first, because all reads below go through viewModel; if viewModel is
        // null, every field is bound with null data.
        holder.viewModel?.personData = item
        val imageType = holder.viewModel?.personData?.imageData?.type
        // The radius is set before the image loads. CIRCLE images get sushi_spacing_mini, and any
        // other type, including null, gets sushi_rating_tag_nano_minwidth.
        holder.personImage.let { imageView ->
            val radius = when (imageType) {
                ImageType.CIRCLE -> ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
                else -> ResourceHelper.getDimension(R.dimen.sushi_rating_tag_nano_minwidth)
            }
            imageView.setCornerRadius(radius)
            imageView.loadImageWithDefaults(holder.viewModel?.personData?.imageData)
        }

        // LinkMovementMethod makes links in the parsed markdown title respond to taps.
        holder.titleText.movementMethod = LinkMovementMethod.getInstance()
        // A missing or empty title yields null, which clears any text left from a previous item on
        // a recycled holder.
        holder.titleText.text = holder.viewModel?.run {
            personData?.titleData?.text?.takeIf { it.isNotEmpty() }?.let {
                MarkdownParser.parseWithContext(
                    it,
                    true,
                    holder.titleText.context
                )
            }
        }
        holder.titleText.scrollable = false

        (holder.viewModel?.buildSubtitle()?.takeIf { it.isNotBlank() })?.let {
            // The subtitle is shown only when buildSubtitle returns non-blank text; null or blank
            // hides it with GONE.
            holder.subtitleText.visibility = View.VISIBLE
            holder.subtitleText.text = it
        } ?: run {
            holder.subtitleText.visibility = View.GONE
        }

        // The toggle state and rightButton data are both written to the same toggleButton view.
        // setButtonData runs second, so where both set the same property, rightButton wins.
        SnippetToggleHelper.bindToggleButton(
            holder.toggleButton,
            holder.viewModel?.personData?.rightToggleButton
        )

        ZButton.setButtonData(holder.toggleButton, holder.viewModel?.personData?.rightButton)
        holder.toggleButton.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

        holder.viewModel?.personData?.ratingData?.let {
            holder.ratingSnippet?.visibility = View.VISIBLE
            // The single rating is wrapped in a one-element list. ratingSnippet may be null, and
            // then nothing is bound.
            holder.ratingSnippet?.bindRatingData(SnippetDefaults.DEFAULT_RATING_SIZE, arrayListOf(it))
        } ?: run {
            holder.ratingSnippet?.visibility = View.GONE
        }

        holder.iconView.setIconDataWithFallback(holder.viewModel?.personData?.rightIcon)

        holder.leftIconView.setIconDataWithFallback(holder.viewModel?.personData?.leftIcon)

        // The listener is cleared first, so a recycled holder does not keep the previous item's
        // click action when this rightIcon has none.
        holder.iconView.setOnClickListener(null)
        holder.viewModel?.personData?.rightIcon?.clickAction?.let { clickAction ->
            holder.iconView.setOnClickListener {
                holder.listener?.onFeedSnippetType3PersonDetailsClicked(clickAction, null)
            }
        }

        //set padding
        holder.viewModel?.personData?.layoutConfigData?.let {
            // Without layoutConfigData, the padding is left as it was.
            holder.backgroundLayout.apply {
                setPaddingRelative(getDimenPixels(it.paddingStart, context),
                    getDimenPixels(it.paddingTop, context),
                    getDimenPixels(it.paddingEnd, context),
                    getDimenPixels(it.paddingBottom, context)
                )
            }
        }

    }

    /**
     * Each holder gets a new FeedPersonViewModel, so personData is never shared between rows.
     */
    override fun createViewHolder(parent: ViewGroup): PersonCardViewHolder {
        val view: View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_feed_snippet_type_3, parent, false)
        val viewModel = FeedPersonViewModel()
        return PersonCardViewHolder(view, viewModel, interactionListener)
    }

    override fun rebindView(item: FeedSnippetType3Data, holder: PersonCardViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        if (holder == null) return
        payloads.forEach {
            // Only FollowPersonPayloads whose userId equals this item's id are handled; all other
            // payloads are ignored.
            if(it is FollowPersonPayload && item.getId() == it.userId) {
                if(holder.toggleButton.visibility == View.VISIBLE) {
                    SnippetToggleHelper.bindToggleButton(
                        holder.toggleButton,
                        holder.viewModel?.personData?.rightToggleButton
                    )
                    // This reads the view model's personData from the last bindView, not the item
                    // passed here, and does not change the subtitle's visibility.
                    holder.subtitleText.text = holder.viewModel?.buildSubtitle()
                }
            }
        }
    }
}
