/*
 * Declares what a customization helper exposes: an observable helper state, a call that clears
 * customizations, and four event streams of CustomizationHelperData for the cart, item, offer and
 * error cases.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.commons.common.Event

interface CustomizationHelperContract {
    /**
     * The star projection means callers must cast the state before they can read its contents.
     */
    fun getHelperState(): androidx.lifecycle.LiveData<*>
    fun clearCustomizations()
    fun getCartCustomizationData(): LiveData<Event<CustomizationHelperData>>
    fun getItemCustomizationData(): LiveData<Event<CustomizationHelperData>>
    fun getOfferCustomizationData(): LiveData<Event<CustomizationHelperData>>
    fun getErrorCustomizationData(): LiveData<Event<CustomizationHelperData>>
}
