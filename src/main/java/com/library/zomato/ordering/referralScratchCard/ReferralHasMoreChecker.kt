/*
 * Shows the footer only while the fragment's view model reports more items; with no view model, no
 * footer is shown.
 */
package com.library.zomato.ordering.referralScratchCard

import com.library.zomato.ordering.home.FooterRendererProvider

class ReferralHasMoreChecker(val fragment: ReferralScratchCardFragment) : FooterRendererProvider() {
    override fun shouldShowFooter(): Boolean {
        return fragment.viewModel?.hasMore ?: false
    }
}
