/*
 * On click, makes the landing page view model's repository fetch the landing page; nothing happens
 * without a view model.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.ClickListener

class LandingPageClickListener(val fragment: GiftCardLandingPageFragment) : ClickListener {
    override fun onClick(view: View) {
        fragment.viewModel?.let { it.repository.fetchLandingPage() }
    }
}
