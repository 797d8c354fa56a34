/*
 * Handles a tap on a restaurant phone entry by opening the call popup fragment inside
 * SeeAllHelperActivity. On click it wraps the stored number in a RestaurantContactNextPageData.
 * This happens only when the activity is still alive and has the call container in its layout. If
 * no RestaurantCallFragment is added yet, it adds a new one carrying that data, the restaurant id
 * and the activity's intent extras; otherwise it asks the existing one to toggle its slide
 * animation.
 */
package com.application.zomato.newRestaurant.seeallfeature

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.restaurant.RestaurantCallFragment
import com.zomato.ui.android.utils.FragmentUtils

class CallClickListener(
    val resNumbers: String,
    val activity: SeeAllHelperActivity,
    val restaurantId: Int
) : View.OnClickListener {

    @SuppressLint("CommitTransaction")
    override fun onClick(v: View?) {

        val phoneNumber = resNumbers
        val presentActivity: SeeAllHelperActivity =  activity
        val phone = phoneNumber


        val data = RestaurantContactNextPageData()
        data.phone = phone

        // A finishing or destroyed activity gives null here, so the container lookup and the whole
        // fragment step are skipped.
        val restaurantActivity = presentActivity.takeIf { !it.isFinishing && !presentActivity.isDestroyed }
        val container: View? =   restaurantActivity?.findViewById(com.application.zomato.R.id.container_restaurant_call_fragment)
        if(container != null) {
            var restaurantCallFragment: RestaurantCallFragment? = FragmentUtils.getPopupFragment(presentActivity) as? RestaurantCallFragment

            val isDisplayed = restaurantCallFragment?.isAdded == true
            if(restaurantCallFragment == null || !isDisplayed) {
                restaurantCallFragment = RestaurantCallFragment()
                val b = Bundle()
                b.putSerializable("call_data", data)
                b.putInt("RESTAURANT_ID", restaurantId)
                val extras: Bundle? = presentActivity.intent.extras
                if(extras != null) {
                    // Bundle.putAll overwrites existing keys, so an intent extra named call_data
                    // or RESTAURANT_ID replaces the value put above.
                    b.putAll(extras)
                }


                restaurantCallFragment.setArguments(b)
                FragmentUtils.replaceFragment(restaurantCallFragment, com.application.zomato.R.id.container_restaurant_call_fragment, presentActivity.supportFragmentManager, "CALL_FRAGMENT_POPUP")
            } else {
                restaurantCallFragment.toggleSlideAnimation()
            }
        }
    }


}
