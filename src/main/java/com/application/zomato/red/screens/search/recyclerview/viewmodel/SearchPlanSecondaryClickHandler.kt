/*
 * Click action for the second plan in a comparison row: execute reads the ctaDeeplink of the view
 * model's secondPlan and checks it against null. A null secondPlan also makes ctaDeeplink null.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.zomato.ui.android.internal.listeners.DelayedClickListener

class SearchPlanSecondaryClickHandler(val viewModel: SearchPlanViewModel) : DelayedClickListener.Action2 {
    override fun execute() {
        viewModel.let {
            val ctaDeeplink = it.data.secondPlan?.ctaDeeplink

            if (ctaDeeplink != null) {
                // No action is taken for the deeplink here
            }
        }
    }
}
