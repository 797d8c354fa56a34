/*
 * Builds a RecyclerView row for an action button. create inflates the action-button snippet layout
 * and binds it as a UniversalItemBinding. It then attaches a new ActionButtonViewModel holding the
 * click listener and passes the binding and model to the BindingViewHolder base.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.ui.android.databinding.UniversalItemBinding
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ActionButtonViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class ActionButtonViewHolder(binding: UniversalItemBinding?, viewModel: ActionButtonViewModel?) :
    BindingViewHolder<ActionButtonData, ActionButtonViewModel>(binding, viewModel) {

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: ActionButtonViewModel.ActionButtonClickListener?
        ): ActionButtonViewHolder {
            // attachToRoot is false, so the RecyclerView adds the row to parent itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_action_button_snippet, parent, false)
            // The !! turns a null bind result into an exception instead of passing a null binding
            // on.
            val binding = DataBindingUtil.bind<UniversalItemBinding>(view)!!
            val viewModel = ActionButtonViewModel(clickListener)
            binding.setViewModel(viewModel)
            return ActionButtonViewHolder(binding, viewModel)
        }
    }
}
