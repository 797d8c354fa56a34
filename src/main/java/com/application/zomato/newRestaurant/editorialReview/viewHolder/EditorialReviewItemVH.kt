/*
 * Pairs an image-card binding with its item view model through the shared BindingViewHolder base;
 * both the data and view model types are nullable, and no binding logic is added here.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.application.zomato.databinding.EditorialReviewImageBinding
import com.application.zomato.newRestaurant.editorialReview.model.EditorialImageCardData
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewItemViewModel2
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class EditorialReviewItemVH(binding: EditorialReviewImageBinding, viewModel: EditorialReviewItemViewModel2) :
    BindingViewHolder<EditorialImageCardData?, EditorialReviewItemViewModel2?>(binding, viewModel) {

    companion object
}
