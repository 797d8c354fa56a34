/*
 * Hands each CustomizationHelperData unchanged to communicator.onItemUpdated, with no state or
 * checks of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData

class ItemUpdatedObserver  (private val fragment: MenuFragment) : (CustomizationHelperData) -> Unit { override operator fun invoke(data: CustomizationHelperData) { fragment.communicator.onItemUpdated(data) } }
