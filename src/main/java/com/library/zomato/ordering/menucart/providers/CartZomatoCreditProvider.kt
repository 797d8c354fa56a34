/*
 * Holds the cart's credits state for CartDataProvider.ZomatoCreditDataProvider.
 * shouldUseZomatoCredits stays null until the caller sets a choice, and canUseZomatoCredits
 * returns canUseCredits, which starts true.
 */
package com.library.zomato.ordering.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo

class CartZomatoCreditProvider : CartDataProvider.ZomatoCreditDataProvider {

    var zomatoCreditsInfo: ZomatoCreditsInfo? = null
    var useZomatoCredits: Boolean? = null

    override fun shouldUseZomatoCredits(): Boolean? {
        return useZomatoCredits
    }

    override fun canUseZomatoCredits(): Boolean {
        return canUseCredits
    }

    var canUseCredits: Boolean = true
}
