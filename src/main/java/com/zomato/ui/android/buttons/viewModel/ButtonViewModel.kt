/*
 * Collapsible-item view model for ButtonData2 items, whose expanded flag stands for the button's
 * enabled state.
 */
package com.zomato.ui.android.buttons.viewModel

import com.zomato.ui.android.mvvm.viewmodel.recyclerview.CollapsibleItemViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData2

class ButtonViewModel(listener: ButtonItemListener?) : CollapsibleItemViewModel(listener) {

    var enabled: Boolean = true

    // The expanded state is used as the enabled state of the button
    override var isExpanded: Boolean
        get() = enabled
        set(value) {
            enabled = value
            // Only writes through isExpanded raise this notification; setting enabled directly
            // notifies nothing.
            notifyPropertyChanged(293)
        }

    override fun setItem(data: Any?) {
        // Each new item starts enabled, reset before the base class takes it; the cast fails for
        // other types.
        enabled = true
        super.setItem(data as ButtonData2)
    }

    interface ButtonItemListener : CollapsibleItemViewModel.StateListener {
        fun onButtonTapped(data: ButtonData2)
    }
}
