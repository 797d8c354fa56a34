package com.library.zomato.ordering.menucart.views

/**
 * checkoutEnabledLiveData's callback. Read from the name: a change of the checkout flag redraws
 * the checkout button from the view model's current button data. The flag's value is not read.
 */
class SetupObserver5(private val fragment: MenuFragment) : (Any?) -> Unit {
    override fun invoke(enabled: Any?) {
        fragment.updateCheckoutButton(fragment.menuViewModel?.getCheckoutButtonLiveData()?.value)
    }
}
