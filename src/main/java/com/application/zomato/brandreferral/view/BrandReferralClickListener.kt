/*
 * Handles clicks in one of two ways, chosen by which constructor built the listener. Type 0 runs a
 * button's primary and secondary actions through a brand referral fragment's view model. Type 1
 * sends a call-tap event and opens or toggles a restaurant call popup inside a menu activity. Each
 * constructor fixes type and fills owner and payload with different kinds of object, and onClick
 * casts them back according to type, so these fields only make sense read together with type.
 */
package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.view.MenuActivity2
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.atomiclib.utils.finishActivitySafely

class BrandReferralClickListener : View.OnClickListener {

    /**
     * 0 when built from a fragment and a button, 1 when built from a phone number and a menu
     * activity; onClick sends any value other than 0 to the call branch.
     */
    val type: Int
    val payload: Any?
    val owner: Any?
    val resId: Int

    /**
     * Type 0: owner is the fragment whose view model resolves actions, payload is the button whose
     * actions run, and resId goes with the primary action.
     */
    constructor(owner: BrandReferralFragment?, resId: Int, payload: ButtonData) {
        type = 0
        this.owner = owner
        this.resId = resId
        this.payload = payload
    }

    /**
     * Type 1: the phone string is kept in owner and the activity in payload, and onClick reads
     * them back that way; resId is sent in tracking and in the fragment arguments.
     */
    constructor(resNumbers: String?, owner: MenuActivity2?, resId: Int) {
        type = 1
        this.owner = resNumbers
        payload = owner
        this.resId = resId
    }


    override fun onClick(view: View) {
        when(type) {
            0 -> {
                owner as BrandReferralFragment
                payload as ButtonData
                // The primary action is resolved with resId, while each secondary action below is
                // resolved with 0.
                owner.viewModel?.resolveAction(resId,payload.clickAction)
                val secondaryClickActions = payload.secondaryClickActions
                if (secondaryClickActions != null && secondaryClickActions.isNotEmpty()) {
                    secondaryClickActions.forEach {
                        // A "dismiss_page" action, matched ignoring case, finishes the hosting
                        // activity instead of going to the view model; the remaining actions still
                        // run in list order after it.
                        if (it.actionType.equals("dismiss_page", ignoreCase = true)) {
                            owner.activity?.finishActivitySafely()
                        } else {
                            owner.viewModel?.resolveAction(0, it)
                        }
                    }
                }
                // Tracking runs after all actions and is skipped when no logger or tracking
                // provider is set.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(payload)
            }
            else -> {
                owner as String
                payload as MenuActivity2
                payload.let { menuActivity ->
                    val restaurantData = RestaurantTracker
                    val data = RestaurantContactNextPageData()
                    data.phone = owner
                    // Skip showing the popup when the activity is going away
                    var menuActivity2: MenuActivity2? = menuActivity
                    // Treating a finishing or destroyed activity as null still lets the tap event
                    // be sent, but it skips any fragment work on that activity.
                    if (menuActivity.isFinishing || menuActivity.isDestroyed) {
                        menuActivity2 = null
                    }
                    restaurantData.sendEvent("ResCallButtonTapped", resId.toString(), "Menu")
                    // The popup only appears when the activity layout contains the call container.
                    if (menuActivity2 != null && menuActivity2.findViewById<View?>(
                            R.id.container_restaurant_call_fragment) != null) {
                        val fragmentById = FragmentUtils.getPopupFragment(menuActivity2)
                        // An already added call fragment is toggled rather than replaced, so a
                        // repeated tap slides the existing popup instead of adding a new one.
                        if (fragmentById is RestaurantCallFragment && fragmentById.isAdded) {
                            fragmentById.toggleSlideAnimation()
                        } else {
                            val restaurantCallFragment = RestaurantCallFragment()
                            val bundle = Bundle()
                            bundle.putSerializable("call_data", data)
                            bundle.putInt("RESTAURANT_ID", resId)
                            // The intent extras are merged last, so any key they share with
                            // call_data or RESTAURANT_ID overrides that value.
                            menuActivity2.intent.extras?.let { bundle.putAll(it) }
                            restaurantCallFragment.arguments = bundle
                            FragmentUtils.replaceFragment(restaurantCallFragment, R.id.container_restaurant_call_fragment, menuActivity2.supportFragmentManager,
                                "CALL_FRAGMENT_POPUP")
                        }
                    }

                }
            }
        }
    }

}
