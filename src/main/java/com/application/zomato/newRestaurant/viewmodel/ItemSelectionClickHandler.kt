/*
 * Click action that reports the view model's current selection to its listener, and does nothing
 * while either is null.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.zomato.ui.android.internal.listeners.DelayedClickListener

class ItemSelectionClickHandler(val viewModel: ItemSelectionViewModel) : DelayedClickListener.Action2 {
    override fun execute() {
        viewModel.selectedItem?.let { viewModel.listener?.onItemSelected(it) }
    }
}
