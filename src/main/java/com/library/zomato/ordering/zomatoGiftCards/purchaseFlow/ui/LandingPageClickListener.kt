package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener

class LandingPageClickListener(val fragment: GiftCardLandingPageFragment) : OnViewClickListener {
    override fun onClick(view: View) {
        // Does nothing while the fragment's viewModel is null.
        fragment.viewModel?.let { it.actionHandler.onProceedClick() }
    }
}
