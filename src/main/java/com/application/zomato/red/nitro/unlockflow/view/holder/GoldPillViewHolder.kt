/*
 * Binds RatingSnippetRvData rows to the rating snippet layout through an UnlockItemHolder, and the
 * BindingViewHolder base does all the binding.
 */
package com.application.zomato.red.nitro.unlockflow.view.holder

import com.application.zomato.databinding.RatingSnippetBinding
import com.application.zomato.red.nitro.unlockflow.data.RatingSnippetRvData
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockItemHolder
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class GoldPillViewHolder (binding: RatingSnippetBinding, viewModel: UnlockItemHolder) :
BindingViewHolder<RatingSnippetRvData, UnlockItemHolder>(binding, viewModel)
