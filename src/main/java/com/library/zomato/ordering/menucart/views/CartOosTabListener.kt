/*
 * Tab listener for CartOosRecommendationFragment that reacts only to selection; reselecting or
 * unselecting a tab does nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.menucart.rv.data.cart.CartSimilarItemTabData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

class CartOosTabListener(val oosFragment: CartOosRecommendationFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Only tabs whose tag is CartSimilarItemTabData are handled. For these, the tab's id becomes
     * the view model's selected catalogue id, a tap is tracked, and similar items are loaded for
     * that id. A null view model skips all three steps.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.tag as? CartSimilarItemTabData)?.let { tabData ->
            oosFragment.viewModel?.selectedCatalogueId = tabData.id
            oosFragment
                .viewModel
                ?.let {
                    UIKitDataTrackerProviderImpl.trackAll(
                        tabData,
                        "tap", null, null, null)
                }
            oosFragment.viewModel?.loadSimilarItems(tabData.id)
        }
    }
}
