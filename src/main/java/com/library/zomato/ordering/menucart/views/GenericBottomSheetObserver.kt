/*
 * Forwards each GenericBottomSheetData unchanged to communicator.showGenericBottomSheet, with no
 * checks of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class GenericBottomSheetObserver  (private val fragment: MenuFragment) : (GenericBottomSheetData) -> Unit { override operator fun invoke(genericBottomSheetData: GenericBottomSheetData) { fragment.communicator.showGenericBottomSheet(genericBottomSheetData) } }
