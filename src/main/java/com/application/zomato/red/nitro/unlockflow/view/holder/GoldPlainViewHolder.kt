/*
 * Binds GoldIconTextData rows to the UnlockFlowBinding2 layout through a GoldDisclaimerViewModel,
 * and the BindingViewHolder base does all the binding.
 */
package com.application.zomato.red.nitro.unlockflow.view.holder

import com.application.zomato.databinding.UnlockFlowBinding2
import com.application.zomato.red.nitro.unlockflow.data.GoldIconTextData
import com.application.zomato.red.nitro.unlockflow.viewModel.GoldDisclaimerViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class GoldPlainViewHolder (binding: UnlockFlowBinding2, viewModel: GoldDisclaimerViewModel) :
    BindingViewHolder<GoldIconTextData, GoldDisclaimerViewModel>(binding, viewModel)
