/*
 * Sends taps on the tooltip body, debounced by the base class, to the controller's dismissTooltip.
 */
package com.zomato.library.editiontsp

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedClickListener

internal class TooltipClickListener(private val controller: EditionTooltipController) :
    DebouncedClickListener() {
    override fun onDebouncedClick(view: View) {
        controller.dismissTooltip()
    }
}
