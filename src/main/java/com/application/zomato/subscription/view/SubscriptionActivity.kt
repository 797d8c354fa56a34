/*
 * Hosts the subscription screen. onCreate makes the status bar transparent, attaches an insets
 * listener to the root view and adds one SubscriptionFragment, passing it the "init_model" extra.
 * As a SubscriptionRefreshView, the activity acts only on subscription refreshes, which it hands
 * to that fragment after finding it by tag. It ignores every other page refresh.
 */
package com.application.zomato.subscription.view

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.legendsCalendar.view.InsetsListener
import com.application.zomato.subscription.repo.SubscriptionsInitModel
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.RefreshProfileData
import com.library.zomato.ordering.data.dine.ZomatoPayRefreshCartActionData
import com.library.zomato.ordering.utils.RefreshDispatcher.SubscriptionRefreshView
import com.library.zomato.ordering.utils.RefreshGenericCartData
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData

class SubscriptionActivity : ToolbarActivity(), SubscriptionRefreshView {

    companion object {
        /**
         * The add in onCreate and the lookup in showSubscription both use this tag, so the two
         * must stay the same.
         */
        private const val TAG_SUBSCRIPTION_FRAGMENT = "SubscriptionFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)

        StatusBarUtils.setTransparentStatusBar(this)
        ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)

        // The root lookup is null-safe, so if the layout has no view with this id, no insets
        // listener is set.
        findViewById<View>(R.id.root)?.setOnApplyWindowInsetsListener(InsetsListener(this, 2))

        // The fragment manager restores the fragment on recreation, so it is added only once.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_SUBSCRIPTION_FRAGMENT)
        if ((fragment is SubscriptionFragment).not()) {
            // If the extra is missing or is not a SubscriptionsInitModel, the fragment still gets
            // an "init_model" entry, holding null.
            val initModel = intent.extras?.getSerializable("init_model") as? SubscriptionsInitModel
            val subscriptionFragment = SubscriptionFragment()
            subscriptionFragment.arguments = Bundle().apply { putSerializable("init_model", initModel) }
            // commit() is asynchronous, so the fragment cannot be found by its tag until the
            // transaction runs.
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, subscriptionFragment, TAG_SUBSCRIPTION_FRAGMENT)
                .commit()
        }
    }


    /**
     * These empty bodies only satisfy the interface, so refreshes aimed at these pages leave this
     * screen unchanged.
     */
    override fun showTrBooking(data: RefreshTrBookingPageActionData?) {}

    override fun showMenu(data: MenuRefreshPageData?) {}

    override fun showRestaurant() {}

    override fun showOrp(data: ORPRefreshPageData?) {}

    override fun showSearch(data: SearchRefreshData?) {}

    override fun showCart(data: CartRefreshPageData?) {}

    override fun showProfile(data: RefreshProfileData?) {}

    /**
     * The safe cast drops the refresh silently when the fragment has not been added yet.
     */
    override fun showSubscription(data: RefreshSubscriptionPage?) {
        (supportFragmentManager.findFragmentByTag(TAG_SUBSCRIPTION_FRAGMENT) as? SubscriptionFragment)
            ?.showSubscription(data)
    }

    override fun showGenericListing(data: GenericRefreshData?) {}

    override fun showGdpCart(data: ZomatoPayRefreshCartActionData?) {}

    override fun showGenericCart(data: RefreshGenericCartData?) {}

    override fun showContactPermissions() {}
}
