/*
 * Click action for one plan in the carousel: if the plan is not already selected, execute sends
 * its position to the interaction; taps on the selected plan are ignored.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.zomato.ui.android.internal.listeners.DelayedClickListener

class PlanItemClickHandler(val viewModel: PlanItemViewModel) : DelayedClickListener.Action2 {
    override fun execute() {
        viewModel.let {
            if (!it.isSelected) {
                it.interaction.onItemSelected(it.position)
            }
        }
    }
}
