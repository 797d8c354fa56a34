/*
 * Declares three no-argument, no-result callbacks an implementer must provide.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

interface BottomSheetCallbacks {
    fun onSheetShown()
    fun onSheetHidden()
    fun onSheetReset()
}
