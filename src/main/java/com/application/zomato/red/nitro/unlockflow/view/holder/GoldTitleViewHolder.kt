/*
 * Binds GoldActionData2 rows to the UnlockFlowBinding4 layout through a GoldRenewalViewModel, and
 * the BindingViewHolder base does all the binding.
 */
package com.application.zomato.red.nitro.unlockflow.view.holder

import com.application.zomato.databinding.UnlockFlowBinding4
import com.application.zomato.red.nitro.unlockflow.data.GoldActionData2
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldRenewalViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class GoldTitleViewHolder(binding: UnlockFlowBinding4, viewModel: GoldRenewalViewModel) :
    BindingViewHolder<GoldActionData2, GoldRenewalViewModel>(binding, viewModel)
