/*
 * Binds an EditorialImagesData item to a pager layout and, on every bind, links the layout's page
 * indicator to its pager so the two show the same pages.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.application.zomato.databinding.EditorialReviewPagerBinding
import com.application.zomato.newRestaurant.editorialReview.model.EditorialImagesData
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel2
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class EditorialPhotosVH(binding: EditorialReviewPagerBinding, viewModel: EditorialReviewViewModel2) :
    BindingViewHolder<EditorialImagesData, EditorialReviewViewModel2>(binding, viewModel) {
    override fun setData(item: EditorialImagesData?) {
        super.setData(item)
        // The cast holds because the constructor only accepts an EditorialReviewPagerBinding.
        val binding = binding as EditorialReviewPagerBinding
        binding.indicator.setupWithViewPager(binding.pager)
    }

    companion object
}
