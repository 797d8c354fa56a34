package com.application.zomato.newRestaurant.viewholders

import android.view.View

/**
 * Click listener that captures nothing; [kind] names the view it is set on. Kind 1 is the menu
 * item's social onboarding card (MenuItemViewHolder): the card only takes the tap, so a tap on it
 * does not fall through to the item underneath. Its bookmark and share icons keep their own
 * listeners.
 */
class RestaurantViewHolderClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
