/*
 * Recycler view holder that pairs a ButtonViewModelBinding with a ButtonViewModel for ButtonData2
 * items. Binding and rendering come from StickyHeaderRenderer. The sticky container provider may
 * be null.
 */
package com.zomato.ui.android.buttons.viewHolder

import com.zomato.ui.android.buttons.viewModel.ButtonViewModel
import com.zomato.ui.android.databinding.ButtonViewModelBinding
import com.zomato.ui.android.mvvm.recyclerview.StickyHeaderRenderer
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.StickyContainerInfoProvider
import com.zomato.ui.atomiclib.data.button.ButtonData2

class ButtonViewHolder(bindings: ButtonViewModelBinding, viewModel: ButtonViewModel, provider: StickyContainerInfoProvider?) : StickyHeaderRenderer<ButtonData2, ButtonViewModel>(bindings, viewModel, provider) {
    companion object
}
