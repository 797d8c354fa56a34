/*
 * Holder for EditorialSpacingData rows that pairs an EditorialViewModelBinding with an
 * EditorialReviewItemViewModel, leaving the binding work to BindingViewHolder.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.application.zomato.R
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.databinding.EditorialViewModelBinding
import com.application.zomato.newRestaurant.editorialReview.model.EditorialSpacingData
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewItemViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class EditorialReviewViewHolder constructor(
        binding: EditorialViewModelBinding,
        viewModel: EditorialReviewItemViewModel)
: BindingViewHolder<EditorialSpacingData, EditorialReviewItemViewModel>(binding, viewModel) {

    companion object {
        /**
         * Inflates without attaching to the parent, because the RecyclerView attaches holder views
         * itself. Each holder gets a new view model, which is set on the binding so that the
         * layout's expressions read from this holder's own model.
         */
        fun create(parent: RecyclerView): EditorialReviewViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<EditorialViewModelBinding>(inflater, R.layout.layout_dummy, parent, false)
            val viewModel = EditorialReviewItemViewModel()
            binding.viewModel = viewModel
            return EditorialReviewViewHolder(
                    binding,
                    viewModel)
        }
    }
}
