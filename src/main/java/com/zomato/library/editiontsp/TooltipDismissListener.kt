/*
 * Forwards the tooltip's own dismiss callback to dismissTooltip, so any queued auto-dismiss
 * callback is cleared too.
 */
package com.zomato.library.editiontsp

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip

internal class TooltipDismissListener(private val controller: EditionTooltipController) :
    NitroTooltip.OnDismissListener {
    override fun onDismiss() {
        controller.dismissTooltip()
    }
}
