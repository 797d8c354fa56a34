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
        // overlay, a dismiss icon, and content at 0.8 alpha.
        tooltipHelper.showTooltip(context, anchor, delay, text, bgColor, overlay = false, floatingView = false, showDismissIcon = true, shouldFlipView = false, verticalMargin = R.dimen.sushi_spacing_micro,
            horizontalMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            contentBackgroundColor = null, contentAlpha = 0.8f)
    }

}
