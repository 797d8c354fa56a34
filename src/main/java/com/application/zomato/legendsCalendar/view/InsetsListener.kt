/*
 * Routes window insets to the screen that installed the listener, chosen by type: 0
 * LegendsCalendarActivity, 1 ResMenuCartActivity, 2 SubscriptionActivity, 3 DrawerFragment, and
 * anything else LocationMapFragment. Each branch casts owner to that class, so an owner that does
 * not match its type throws a ClassCastException. The activity branches pass the top system inset
 * to every attached fragment that implements IndexInteraction through onIndexSelected, while the
 * fragment branches pad a toolbar.
 */
package com.application.zomato.legendsCalendar.view

import android.view.View
import android.view.WindowInsets
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.subscription.view.SubscriptionActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.lib.organisms.snippets.interactions.IndexInteraction

// type selects which screen owns this listener
class InsetsListener(val owner: Any, val type: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        when (type) {
            0 -> {
                val activity = owner as LegendsCalendarActivity
                val systemWindowInsetTop = insets.systemWindowInsetTop
                for (fragment in activity.supportFragmentManager.fragments) {
                    (fragment as? IndexInteraction)?.onIndexSelected(systemWindowInsetTop)
                }
            }
            1 -> {
                val activity = owner as ResMenuCartActivity
                activity.binding?.toolbar?.setMarginsIfChangedWithDefaults(
                    top = insets.systemWindowInsetTop,
                )
                // Content sits below the toolbar: with an 80 px top inset and size_54 resolving to
                // 150 px, its top margin becomes 230.
                activity.binding?.contentLayout?.let { layout ->
                    val extraTopMargin = ResourceHelper.getDimensionPixelSize(R.dimen.size_54)
                    layout.setMarginsIfChangedWithDefaults(
                        top = insets.systemWindowInsetTop + extraTopMargin,
                    )
                }
                val systemWindowInsetTop = insets.systemWindowInsetTop
                for (fragment in activity.supportFragmentManager.fragments) {
                    (fragment as? IndexInteraction)?.onIndexSelected(systemWindowInsetTop)
                }
            }
            2 -> {
                val activity = owner as SubscriptionActivity
                val systemWindowInsetTop = insets.systemWindowInsetTop
                for (fragment in activity.supportFragmentManager.fragments) {
                    (fragment as? IndexInteraction)?.onIndexSelected(systemWindowInsetTop)
                }
            }
            3 -> {
                val drawerFragment = owner as DrawerFragment
                // The drawer toolbar padding is overwritten on every call, even for a zero inset,
                // and left, right and bottom padding are set to zero.
                drawerFragment.binding?.toolbar?.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            }
            else -> {
                val locationMapFragment = owner as LocationMapFragment
                // A zero inset leaves the map toolbar's earlier padding in place instead of
                // clearing it.
                if (insets.systemWindowInsetTop != 0) {
                    locationMapFragment.binding.mapToolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                }
            }
        }
        // Insets are returned unconsumed, so views further down still receive them.
        return insets
    }
}
