package com.application.zomato.payments

import android.content.Context
import android.view.View

import com.application.zomato.R
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.helpers.ResourceHelper

import payments.zomato.wallet.WalletTracking

class EditionWalletCommunicatorImpl: WalletTracking {

    /**
     * Created on the first showTooltip call and reused for later ones.
     */
    private val tooltipHelper: NitroTooltipHelper by lazy { NitroTooltipHelper() }

    override fun showTooltip(
        context: Context?,
        anchor: View?,
        delay: Long,
        text: String?,
        bgColor: String?
    ) {
        // Only anchor, delay, text and bgColor vary between calls. Every other option is fixed: no
        // arrow, a focusable tooltip, and 0.8 of the screen width.
        // The fifth value is the tooltip's action text (callers pass "OK"); the helper needs a
        // context, so without one nothing is shown.
        tooltipHelper.showTooltip(context ?: return, anchor, delay, text, bgColor, showArrow = false, animateTooltip = false, isFocusable = true, shouldLock = false, margin = R.dimen.sushi_spacing_micro,
            tooltipSidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
            listener = null, tooltipScreenWidthRatio = 0.8f)
    }

}
