package com.application.zomato.zomatoPayV3.view

import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A tapped button of the cart page's alert hands its click action to the cart view model.
 */
class ObserveEventsAlertListener(
    private val fragment: ZomatoPayV3CartFragment
) : (ButtonData) -> Unit {
    override fun invoke(button: ButtonData) {
        fragment.viewModel.handleActionClick(button.clickAction)
    }
}
