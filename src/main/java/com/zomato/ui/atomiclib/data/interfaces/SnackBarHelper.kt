package com.zomato.ui.atomiclib.data.interfaces

/**
 * Listener of a tooltip/snackbar shown by NitroTooltipHelper: shown, closed, and its action tapped.
 */
interface SnackBarHelper {
    fun onTooltipShown()
    fun onTooltipClosed()
    fun onActionClicked()
}
