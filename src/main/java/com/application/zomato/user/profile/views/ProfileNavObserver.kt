/*
 * Opens a screen whenever its LiveData emits, whatever the value. Kind 0 starts restaurant
 * selection with the review target, but only while the fragment has an activity. Any other kind
 * starts EditProfileActivity with null as the second argument.
 */
package com.application.zomato.user.profile.views

import androidx.lifecycle.Observer
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity
import com.application.zomato.user.EditProfileActivity

class ProfileNavObserver(val fragment: ProfileFragment, val kind: Int) :
    Observer<Any?> {

    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                fragment.activity?.let { activity ->
                    ChooseRestaurantActivity.start(activity, ChooseRestaurantActivity.Target.TARGET_REVIEW)
                }
            }
            else -> {
                fragment.startActivity(
                    EditProfileActivity.createIntent(
                        fragment.context,
                        null
                    )
                )
            }
        }
    }
}
