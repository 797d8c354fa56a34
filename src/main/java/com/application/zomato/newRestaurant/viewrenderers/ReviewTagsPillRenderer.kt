/*
 * Renders the review tag pills and applies partial updates to them. createViewHolder binds the
 * pills layout to a ReviewTagsPillViewModel built with the tag listener, and routes touches on its
 * scroll view through ViewTouchListener kind 0. rebindView handles payloads: a TagListHolder names
 * tags by post key and sets their selected flag on the item before the holder receives the item
 * again.
 */
package com.application.zomato.newRestaurant.viewrenderers

import androidx.databinding.DataBindingUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.databinding.HorizontalScrollBinding
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.newRestaurant.models.data.TagListHolder
import com.application.zomato.newRestaurant.viewmodel.ReviewTagsPillViewModel
import com.zomato.library.mediakit.reviews.display.model.TagPill
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.zdatakit.restaurantModals.ReviewTag

class ReviewTagsPillRenderer(val restaurantInteractionListener: ReviewTagsPillViewModel.ReviewTagListener) :
    DataBindingViewRenderer<ReviewTagsPillData, BindingViewHolder<ReviewTagsPillData, ReviewTagsPillViewModel>>(
        ReviewTagsPillData::class.java
    ) {

    override fun rebindView(
        item: ReviewTagsPillData,
        holder: BindingViewHolder<ReviewTagsPillData, ReviewTagsPillViewModel>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first, and then the payloads are applied on top of it.
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // The safe cast skips payloads of other types, yet each of them still reaches setData
            // below.
            val tagListHolder = payload as? TagListHolder
            if (tagListHolder != null) {
                val tagList = tagListHolder.tags
                if (tagList != null) {
                    for (tagItemData: TagPill in item.tagList) {
                        val tag: ReviewTag = tagItemData
                        // Tags are matched by postKey. For example, with tags [a, b] and enabled
                        // true, every pill whose postKey is a or b becomes selected and the rest
                        // keep their state. A null tag list changes nothing.
                        if (tagList.contains(tag.postKey)) {
                            tag.isSelected = tagListHolder.enabled
                        }
                    }
                }
            }

            // setData runs once per payload, after any selection change, so the holder sees the
            // updated pills.
            holder?.setData(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ReviewTagsPillData, ReviewTagsPillViewModel> {
        val inflateLayout = AppUtils.inflateLayout(
            parent,
            "parent",
            R.layout.item_restaurant_review_tags_pills,
            parent,
            false
        )
        val viewModel = ReviewTagsPillViewModel(this.restaurantInteractionListener)
        val dataBinding = DataBindingUtil.bind<HorizontalScrollBinding>(inflateLayout)!!
        dataBinding.viewModel = viewModel
        // Kind 0 makes a finger lift on the scroll view call the listener's onShowAllTags with the
        // view model's pill data. The touch is not consumed, so the scroll view still handles the
        // event itself.
        dataBinding.scrollView.setOnTouchListener(ViewTouchListener(viewModel, 0))
        return BindingViewHolder(dataBinding, viewModel)
    }
}
