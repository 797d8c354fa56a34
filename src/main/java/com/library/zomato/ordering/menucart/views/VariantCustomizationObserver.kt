/*
 * Passes each CustomizationHelperData unchanged to communicator.showVariantCustomization; the
 * observer keeps no state.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData

class VariantCustomizationObserver  (private val fragment: MenuFragment) : (CustomizationHelperData) -> Unit { override operator fun invoke(data: CustomizationHelperData) { fragment.communicator.showVariantCustomization(data) } }
