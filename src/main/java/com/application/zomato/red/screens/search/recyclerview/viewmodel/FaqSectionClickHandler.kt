/*
 * Click action for an FAQ section row: execute passes the view model's current ItemFaqSectionData
 * to its interaction, and does nothing when either the data or the interaction is null.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.zomato.ui.android.internal.listeners.DelayedClickListener

class FaqSectionClickHandler(val viewModel: FaqSectionViewModel) : DelayedClickListener.Action2 {
    override fun execute() {
        viewModel.let {
            it.data?.let { data ->
                it.interaction?.onFaqSectionClick(data)
            }
        }
    }
}
