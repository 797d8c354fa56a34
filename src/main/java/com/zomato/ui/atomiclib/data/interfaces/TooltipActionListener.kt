/*
 * Tooltip callbacks: shown, dismissed, timed out, and anchor or tooltip taps.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface TooltipActionListener {
    fun onTooltipShown()

    fun onTooltipDismissed(isBodyTap: Boolean)

    fun onTooltipTimeout()

    fun onAnchorClicked()

    fun onTooltipClicked()
}
