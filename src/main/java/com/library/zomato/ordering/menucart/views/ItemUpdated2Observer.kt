/*
 * Hands each CustomizationHelperData unchanged to communicator.onItemUpdated2, with no state or
 * checks of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData

class ItemUpdated2Observer  (private val fragment: MenuFragment) : (CustomizationHelperData) -> Unit { override operator fun invoke(data: CustomizationHelperData) { fragment.communicator.onItemUpdated2(data) } }
