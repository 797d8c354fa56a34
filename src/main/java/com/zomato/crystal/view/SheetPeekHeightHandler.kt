/*
 * Sets the bottom sheet's state and height from a pair of flags.
 */
package com.zomato.crystal.view

import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.zomato.ui.atomiclib.utils.getScreenHeight

internal class SheetPeekHeightHandler(
    private val fragment: CrystalFragmentV2
) : (Pair<Boolean, Boolean>) -> Unit {
    override fun invoke(fullscreenState: Pair<Boolean, Boolean>) {
        // The first flag wins and expands the sheet to full screen height. The second collapses it
        // to the view model's peek height, or to half the content height (800 for 1600) without a
        // view model. When both flags are false, nothing happens.
        if (fullscreenState.first) {
            fragment.updateBottomSheet(STATE_EXPANDED, getScreenHeight())
        } else if (fullscreenState.second) {
            fragment.updateBottomSheet(
                STATE_COLLAPSED,
                fragment.viewModel?.calculatePeekHeight() ?: (fragment.contentHeight * 0.5).toInt()
            )
        }
    }
}
