/*
 * Forwards each CustomizationHelperData unchanged to communicator.onCustomisationChanged; the
 * observer keeps no state and makes no checks.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData

class CustomisationChangedObserver  (private val fragment: MenuFragment) : (CustomizationHelperData) -> Unit { override operator fun invoke(data: CustomizationHelperData) { fragment.communicator.onCustomisationChanged(data) } }
