/*
 * Asks the activity listener to dismiss the sheet, whatever the flag's value.
 */
package com.zomato.crystal.view

internal class SheetDismissOnBoolean(
    private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {
    override fun invoke(dismiss: Boolean) {
        fragment.activityListener?.onSheetDismissRequested()
    }
}
