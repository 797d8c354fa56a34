/*
 * Binds UnlockVisitData rows to the UnlockFlowBinding layout through an UnlockHeaderViewModel. Its
 * ActionListener show and hide callbacks are empty, so visibility changes trigger nothing.
 */
package com.application.zomato.red.nitro.unlockflow.view.holder

import com.application.zomato.databinding.UnlockFlowBinding
import com.application.zomato.red.nitro.unlockflow.data.UnlockVisitData
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockHeaderViewModel
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class GoldInfoViewHolder(binding: UnlockFlowBinding, viewModel: UnlockHeaderViewModel) :
    BindingViewHolder<UnlockVisitData, UnlockHeaderViewModel>(binding, viewModel), ActionListener {

    override fun onShow() {
    }

    override fun onHide() {
    }
}
