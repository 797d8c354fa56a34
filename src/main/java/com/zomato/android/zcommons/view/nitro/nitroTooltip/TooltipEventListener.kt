/*
 * Relays NitroTooltip shown and closed events to an optional SnackBarHelper, dropping the tooltip
 * argument; a null helper ignores both.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import com.zomato.ui.atomiclib.data.interfaces.SnackBarHelper

class TooltipEventListener(private val listener: SnackBarHelper?) :
    NitroTooltip.Listener {
    override fun onTooltipClosed() {
        listener?.onTooltipClosed()
    }

    override fun onTooltipShown(tooltip: NitroTooltip) {
        listener?.onTooltipShown()
    }
}
