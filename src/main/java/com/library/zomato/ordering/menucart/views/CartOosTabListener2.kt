/*
 * Logs one "impression" event per similar-item tab, keeping the once-only flag on the tab's data
 * object.
 */
package com.library.zomato.ordering.menucart.views

import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.menucart.rv.data.cart.CartSimilarItemTabData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

class CartOosTabListener2(private val fragment: CartOosRecommendationFragment) : ZTabsLayout.TabImpressionListener {

    override fun onTabImpression(tab: TabLayout.Tab?) {

        // Tabs whose tag is missing or of another type are ignored.
        val data = tab?.tag as? CartSimilarItemTabData

        data?.run {
            if (fragment.viewModel != null && !isTracked) {
                // The flag is set before tracking, and no event is sent while the fragment has no
                // view model.
                isTracked = true
                UIKitDataTrackerProviderImpl.trackAll(data, "impression", null, null, null)
            }
        }
    }


}
