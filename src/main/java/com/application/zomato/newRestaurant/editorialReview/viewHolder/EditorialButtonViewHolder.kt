/*
 * Holder for nullable EditorialButtonData rows that pairs an EditorialReviewBinding5 with an
 * EditorialButtonViewModel. All binding behaviour comes from BindingViewHolder, and the companion
 * object is empty.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.application.zomato.databinding.EditorialReviewBinding5
import com.application.zomato.newRestaurant.editorialReview.model.EditorialButtonData
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialButtonViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class EditorialButtonViewHolder(binding: EditorialReviewBinding5,
                                viewModel: EditorialButtonViewModel)
    : BindingViewHolder<EditorialButtonData?, EditorialButtonViewModel>(binding, viewModel) {

    companion object
}
