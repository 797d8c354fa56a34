/*
 * View holder that binds ZButtonViewData items to a ZButtonViewModel through a generic
 * ViewHolderBinding, using BindingViewHolder.
 */
package com.zomato.ui.android.buttons.viewHolder

import com.zomato.ui.android.databinding.ViewHolderBinding
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

class ZButtonViewHolder (binding : ViewHolderBinding,  viewModel : ZButtonViewModel) : BindingViewHolder<ZButtonViewData, ZButtonViewModel>(binding,viewModel){
    companion object
}
