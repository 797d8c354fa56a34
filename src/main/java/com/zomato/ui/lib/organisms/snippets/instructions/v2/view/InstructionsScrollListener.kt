/*
 * Maps the host's horizontal scroll position to a float and passes it to the host's animateIcons.
 * It reads the widths and item count from the host on every scroll event.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.view.View

class InstructionsScrollListener(val host: DeliveryInstructionsV2View) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Width that can be scrolled; 0 unless both views are present
        val scrollWidth = host.scrollView?.width?.let { host.instructionsContainer?.width?.minus(it) } ?: 0
        // For example, 10 items and 670 px of scroll give a step of 670 / 6.7 = 100, so scrollX
        // 335 yields 6.65. The value is 3.3 at the start and equals the item count at full scroll.
        host.animateIcons(
            (scrollX - 0) / ((scrollWidth - 0) / ((host.instructionsData?.items?.size
                ?: 0) - 3.3f)) + 3.3f
        )
    }
}
