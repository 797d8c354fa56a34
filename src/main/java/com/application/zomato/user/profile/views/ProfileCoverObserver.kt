/*
 * Starts one of two screens whenever its LiveData emits, ignoring the value. Kind 0 opens
 * restaurant selection aimed at photos, and any other kind opens the cover photo screen. Nothing
 * starts while the fragment has no activity.
 */
package com.application.zomato.user.profile.views

import android.content.Intent
import androidx.lifecycle.Observer
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity
import com.application.zomato.user.cover.view.CoverPhotoActivity

class ProfileCoverObserver(val fragment: ProfileFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                fragment.activity?.let {
                    ChooseRestaurantActivity.start(it, ChooseRestaurantActivity.Target.TARGET_PHOTOS)
                }
            }
            else -> {
                fragment.activity?.let {
                    it.startActivity(Intent(it, CoverPhotoActivity::class.java))
                }
            }
        }
    }
}
