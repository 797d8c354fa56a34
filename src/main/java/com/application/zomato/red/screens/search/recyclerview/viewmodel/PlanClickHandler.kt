/*
 * Click action for a plan section row: execute sets the selected flag of the view model's current
 * PlanSectionRVData in place, and leaves data that is already selected unchanged.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.zomato.ui.android.internal.listeners.DelayedClickListener

class PlanClickHandler(val viewModel: PlanViewModel) : DelayedClickListener.Action2 {
    override fun execute() {
        viewModel.let {
            val data = it.data

            if (!data.selected) {
                data.selected = true
            }
        }
    }
}
