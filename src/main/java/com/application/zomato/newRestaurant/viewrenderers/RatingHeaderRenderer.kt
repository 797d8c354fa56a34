/*
 * Binds a two-slot rating header: entry 0 of restaurantRatingViewData fills the delivery slot and
 * entry 1 the dining slot. The item and both slot entries are stored on the holder, so that code
 * working from the holder can reach them after binding. Spacing comes from layoutConfigData or
 * from fixed defaults. Each present slot goes through the same steps: rating snippet, vote texts,
 * underline, tag, info icon and click listeners. A missing slot hides all six of its views. The
 * two slots differ only in which listener classes they attach and the numbers passed to them.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ClickActionListener
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.application.zomato.login.v2.ActionClickListener
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens

class RatingHeaderRenderer(val restaurantAdapterInteraction: RestaurantRatingViewHolder.RatingInteraction) :
    ScalableViewRenderer<RestaurantRatingViewRendererData, RestaurantRatingViewHolder>(
        RestaurantRatingViewRendererData ::class.java) {

    override fun createViewHolder(parent: ViewGroup): RestaurantRatingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.rating_header_v2,
            parent,
            false)
        // The holder receives the same interaction object for every row this renderer creates.
        return RestaurantRatingViewHolder(view, this.restaurantAdapterInteraction)
    }

    override fun bindView(
        item: RestaurantRatingViewRendererData,
        holder: RestaurantRatingViewHolder?
    ) {
        super.bindView(item, holder)
        holder?.apply vh@{
            ratingViewRendererData = item
            // With layoutConfigData, padding and margins are both resolved from its dimension ids.
            // Without it, only margins are set: page-side spacing on start, top and end and zero
            // at the bottom, while any padding from an earlier bind stays.
            item.layoutConfigData?.let {
                itemView.apply {
                    setPadding(getDimenPixels(it.paddingStart, context),
                        getDimenPixels(it.paddingTop, context),
                        getDimenPixels(it.paddingEnd, context),
                        getDimenPixels(it.paddingBottom, context))
                    setMarginsFromDimens(
                        it.marginStart,
                        it.marginTop,
                        it.marginEnd,
                        it.marginBottom)
                }
            } ?: itemView.setMarginsFromDimens(
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_page_side,
                R.dimen.sushi_spacing_page_side,
                R.dimen.dimen_0)

            // Either slot entry may be null, and a null entry sends that slot into its hide branch
            // below.
            deliveryRatingData = item.restaurantRatingViewData?.let { getItemAt(0, it) }
            diningRatingData = item.restaurantRatingViewData?.let { getItemAt(1, it) }

            actionButton?.apply {
                // Because the call is .let rather than ?.let, setButtonData also runs when there
                // is no delivery slot, receiving null.
                deliveryRatingData?.rightButton.let {
                    setButtonData(it, R.dimen.dimen_0)
                }
            }

            deliveryRatingData?.apply {
                // These views are made visible again on every bind because an earlier bind of this
                // recycled holder may have hidden them.
                deliveryRatingItem.visibility = View.VISIBLE
                deliveryVotesView.visibility = View.VISIBLE
                deliveryVotesTextView.visibility = View.VISIBLE
                // If the slot has no snippet data, the rating item that was just shown is hidden
                // again. Otherwise applyRatingStyle is applied to the data before the view gets
                // it.
                ratingSnippetItemData?.let { snippetData ->
                    deliveryRatingItem?.let {
                        RestaurantRatingViewHolder.applyRatingStyle(snippetData)
                        it.setRatingSnippetItem(snippetData)
                    }
                } ?: run {
                    deliveryRatingItem.visibility = View.GONE
                }
                deliveryVotesView?.setTextData(
                    ZTextData.create(
                        32, subtitle1))
                deliveryVotesTextView?.setTextData(
                    ZTextData.create(
                        12, subtitle2))
                // The underline shows only when the flag is exactly true. Null and false both hide
                // it.
                if (shouldShowUnderline == true &&
                    deliveryUnderline != null) {
                    deliveryUnderline.visibility = View.VISIBLE
                } else {
                    deliveryUnderline.visibility = View.GONE
                }
                deliveryTagView.setTagData(tagData)
                // When the tag has no size, the tag view gets fixed padding: padding_bit_small on
                // left and right and padding_tiny on top and bottom.
                if(tagData?.tagSize == null) {
                    deliveryTagView.apply {
                        val smallPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_tiny)
                        val smallishPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_bit_small)
                        setPadding(smallishPadding,smallPadding,smallishPadding,smallPadding)
                    }
                }
                deliveryInfoIcon.setIconDataWithFallback(topRightButton?.prefixIcon)
                // A blank postKey maps to null, so "" or " " clears the listener, the same as a
                // null key. A key such as "abc" passes through and is attached with this holder.
                postKey?.isBlank()?.let { if (it) null else postKey }?.let {
                    deliveryRatingItem.setOnClickListener(
                        ClickActionListener(
                            this@vh,
                            6,
                            it))
                } ?: deliveryRatingItem.setOnClickListener(null)
                // The listener is cleared both when topRightButton is null and when its
                // clickAction is null, because the inner let then yields null and the elvis branch
                // runs.
                topRightButton?.let {
                    it.clickAction?.let {
                        deliveryInfoIcon.setOnClickListener(
                            ClickDispatcher(
                                this@vh,
                                3,
                                it))
                    }
                } ?: deliveryInfoIcon.setOnClickListener(null)
            } ?: run {
                // The whole delivery slot collapses, so the dining slot alone fills the header.
                deliveryRatingItem.visibility = View.GONE
                deliveryVotesView.visibility = View.GONE
                deliveryVotesTextView.visibility = View.GONE
                deliveryUnderline.visibility = View.GONE
                deliveryTagView.visibility = View.GONE
                deliveryInfoIcon.visibility = View.GONE
            }

            // These steps repeat the delivery steps for entry 1.
            diningRatingData?.apply {
                diningRatingItem.visibility = View.VISIBLE
                diningVotesView.visibility = View.VISIBLE
                diningVotesTextView.visibility = View.VISIBLE
                ratingSnippetItemData?.let { snippetData ->
                    diningRatingItem?.let {
                        RestaurantRatingViewHolder.applyRatingStyle(snippetData)
                        it.setRatingSnippetItem(snippetData)
                    }
                } ?: run {
                    diningRatingItem.visibility = View.GONE
                }
                diningVotesView?.setTextData(
                    ZTextData.create(
                        32, subtitle1))
                diningVotesTextView?.setTextData(
                    ZTextData.create(
                        12, subtitle2))
                if (shouldShowUnderline == true && diningUnderline !=null) {
                    diningUnderline.visibility = View.VISIBLE
                } else {
                    diningUnderline.visibility = View.GONE
                }
                diningTagView.setTagData(tagData)
                if(tagData?.tagSize == null) {
                    diningTagView.apply {
                        val smallPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_tiny)
                        val smallishPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.padding_bit_small)
                        setPadding(smallishPadding,smallPadding,smallishPadding,smallPadding)
                    }
                }
                diningInfoIcon.setIconDataWithFallback(topRightButton?.prefixIcon)
                // Unlike delivery, a dining rating tap goes through ViewClickDispatcher, and the
                // same blank-key rule applies.
                postKey?.isBlank()?.let { if (it) null else postKey }?.let {
                    diningRatingItem.setOnClickListener(
                        ViewClickDispatcher(
                            this@vh,
                            3,
                            it))
                } ?: diningRatingItem.setOnClickListener(null)
                // Unlike delivery, the dining info icon uses ActionClickListener. It is cleared
                // under the same two null cases.
                topRightButton?.let {
                    it.clickAction?.let {
                        diningInfoIcon.setOnClickListener(
                            ActionClickListener(
                                this@vh,
                                2,
                                it))
                    }
                } ?: diningInfoIcon.setOnClickListener(null)
            } ?: run {
                // As with delivery, a missing dining entry hides all six of the slot's views.
                diningRatingItem.visibility = View.GONE
                diningVotesView.visibility = View.GONE
                diningVotesTextView.visibility = View.GONE
                diningUnderline.visibility = View.GONE
                diningTagView.visibility = View.GONE
                diningInfoIcon.visibility = View.GONE
            }
        }
    }
}
