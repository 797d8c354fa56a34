package com.zomato.ui.atomiclib.data.interfaces

/**
 * Listener of a tooltip/snackbar shown by NitroTooltipHelper: shown, closed, and its action tapped;
 * dismiss takes its snackbar down (DispatchRunnable kind 12 calls it before showing a tooltip).
 */
interface SnackBarHelper {
    fun onTooltipShown()
    fun onTooltipClosed()
    fun onActionClicked()
    fun dismiss()
}
