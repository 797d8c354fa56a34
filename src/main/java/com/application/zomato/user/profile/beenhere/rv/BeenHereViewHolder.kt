/*
 * Creates a row for a BeenHereItem. from inflates the snippet layout without attaching it to the
 * parent, gives each holder its own view model carrying the interaction, and sets that view model
 * on the binding before wrapping both in the holder.
 */
package com.application.zomato.user.profile.beenhere.rv

import com.application.zomato.R
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.application.zomato.databinding.BeenHereSnippetBinding
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class BeenHereViewHolder(
    binding: ViewDataBinding, viewModel: BeenHereItemViewModel
) : BindingViewHolder<BeenHereItem, BeenHereItemViewModel>(binding, viewModel) {

    companion object {
        fun from(parent: ViewGroup, interaction: BeenHereItemViewModel.Interaction): BeenHereViewHolder {
            val binding = DataBindingUtil.inflate<BeenHereSnippetBinding>(LayoutInflater.from(parent.context), R.layout.user_been_here_item, parent, false)
            val viewModel = BeenHereItemViewModel(interaction)
            binding.setViewModel(viewModel)
            return BeenHereViewHolder(binding, viewModel)
        }
    }
}
