/*
 * Binds GoldUrlData rows to the unlock flow image layout through a GoldImageViewModel, and the
 * BindingViewHolder base does all the binding.
 */
package com.application.zomato.red.nitro.unlockflow.view.holder

import com.application.zomato.databinding.UnlockFlowImageBinding
import com.application.zomato.red.nitro.unlockflow.data.GoldUrlData
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldImageViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class GoldSpacerViewHolder (binding: UnlockFlowImageBinding, viewModel: GoldImageViewModel) :
BindingViewHolder<GoldUrlData, GoldImageViewModel>(binding, viewModel)
