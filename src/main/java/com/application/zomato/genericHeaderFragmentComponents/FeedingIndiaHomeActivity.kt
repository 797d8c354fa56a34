/*
 * Hosts one generic listing fragment full-screen and relays generic-listing refreshes to it.
 * onCreate darkens the status bar unless told not to, then builds either a
 * V17GenricListingFragment or a HomeListGenericHeaderFragment from the same intent config and adds
 * it under FRAGMENT_TAG. Of the RefreshDispatcher.RefreshPageView callbacks, only
 * showGenericListing does anything, forwarding to the attached fragments.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData

class FeedingIndiaHomeActivity : BaseActivity(), RefreshDispatcher.RefreshPageView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an explicit true keeps the light status bar; missing extras or a false flag give
        // the dark bar with extra_dark_black.
        if (intent.extras?.getBoolean("light_status_bar") != true) {
            StatusBarUtils.clearLightStatusBar(this)
            StatusBarUtils.setStatusBarColorCompat(this, R.color.extra_dark_black)
        }
        // Add the listing fragment unless a HomeListGenericHeaderFragment is already attached
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) !is HomeListGenericHeaderFragment) {
            // trigger_v17_flow picks the fragment class; any value but true, including a missing
            // extra, takes the HomeListGenericHeaderFragment path.
            val fragment = if (intent.extras?.getBoolean("trigger_v17_flow") == true) {
                // Null when the extra is missing or is not a GenericFragmentConfig; the fragment
                // then receives null as its config.
                val config = intent.extras?.getSerializable("api_action_data") as? GenericFragmentConfig
                V17GenricListingFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("key_extra_params",null)
                        putString("sub_tab_page_type", "")
                        putSerializable("api_action_data", config)
                        putSerializable("should_show_back_arrow", true)
                    }
                }
            } else {
                val config = intent.extras?.getSerializable("api_action_data") as? GenericFragmentConfig
                HomeListGenericHeaderFragment.newInstance(null, "", config, true)
            }
            supportFragmentManager.beginTransaction().apply {
                // Registering under FRAGMENT_TAG is what lets the tag lookup above find the
                // fragment again after the activity is recreated.
                add(android.R.id.content, fragment, FRAGMENT_TAG)
                commit()
            }
        }
    }

    /**
     * Empty: this screen takes no action for this refresh type, nor for the other empty callbacks
     * below.
     */
    override fun showOrp(data: ORPRefreshPageData?) {

    }

    override fun showCart(data: CartRefreshPageData?) {

    }

    override fun showSearch(data: SearchRefreshData?) {

    }

    override fun showProfile(data: RefreshProfileData?) {

    }

    override fun showMenu(data: MenuRefreshPageData?) {

    }

    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {

    }

    override fun showGenericCart(data: RefreshGenericCartData?) {

    }

    override fun showGenericListing(data: GenericRefreshData?) {
        // Every attached fragment that implements RefreshPageView gets the same data; the safe
        // cast skips all others.
        for (i in supportFragmentManager.fragments) {
            (i as? RefreshDispatcher.RefreshPageView)?.showGenericListing(data)
        }
    }

    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {

    }

    override fun showContactPermissions() {

    }

    override fun showRestaurant() {

    }

    companion object {
        private const val FRAGMENT_TAG = "feed_india_fragment"
    }

}
