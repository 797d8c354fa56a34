package com.application.zomato.trBookingFlowV2.view

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip

// Tooltip listener whose callbacks do nothing
class EmptyTooltipListener : NitroTooltip.TooltipListener {
    /**
     * No state is kept, so one instance can serve any number of tooltips.
     */
    override fun onShow() {
    }

    override fun onDismiss() {
    }

}
