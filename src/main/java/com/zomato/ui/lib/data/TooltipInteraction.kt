package com.zomato.ui.lib.data

import com.zomato.ui.lib.data.tooltip.TooltipActionData

/**
 * Asked to show a tooltip for the item at [position] (a list position or a view id, as the caller
 * gives it). Listeners that show no tooltips keep the default, which does nothing.
 */
interface TooltipInteraction {
    fun showTooltip(tooltipData: TooltipActionData, position: Int) {}
}
