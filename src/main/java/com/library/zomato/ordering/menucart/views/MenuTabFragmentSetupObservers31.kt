/*
 * Forwards the given bottom sheet data to the fragment's menu listener to show it, and does
 * nothing when there is no listener.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class MenuTabFragmentSetupObservers31(val menuTabFragment: MenuTabFragment) : Lambda<Unit>(1), Function1<GenericBottomSheetData, Unit> {
    override fun invoke(genericBottomSheetData: GenericBottomSheetData) {
        menuTabFragment.menuListener?.showGenericBottomSheet(genericBottomSheetData)
    }
}
