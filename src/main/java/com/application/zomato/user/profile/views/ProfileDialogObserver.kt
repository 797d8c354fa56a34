/*
 * Reacts to profile LiveData by kind. Kind 0 opens login tagged UserProfilePage and ignores the
 * value, kind 1 shows a user stats dialog, and any other kind opens a URL in a custom tab. For
 * kind 1 and the URL kind, a null value does nothing, and the URL also needs an attached activity.
 */
package com.application.zomato.user.profile.views

import android.os.Bundle
import androidx.lifecycle.Observer
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.application.zomato.user.stats.UserStatFragment
import com.zomato.ui.android.helpers.CustomTabLauncher

class ProfileDialogObserver(val fragment: ProfileFragment, val kind: Int) :
    Observer<Any?> {

    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                fragment.startActivity(LoginActivityV2.newIntent(fragment.context, "UserProfilePage"))
            }
            1 -> {
                val foodieUserData = any as ProfileViewModel.FoodieUserData?
                if (foodieUserData != null) {
                    // Uses the same keys as the stats bundle in ProfileExpertObserver; only the
                    // second newInstance argument differs, true here and false there.
                    val bundle = Bundle()
                    bundle.putInt("USERID", foodieUserData.userId)
                    bundle.putString("stats_user_name", foodieUserData.userName)
                    bundle.putString("stats_user_thumb", foodieUserData.thumbUrl)
                    bundle.putBoolean("stats_user_verified", foodieUserData.verifiedUser)
                    bundle.putInt("stats_num_reviews", foodieUserData.reviewsCount)
                    bundle.putString("color", foodieUserData.color)

                    val userStatFragment = UserStatFragment.newInstance(bundle, true, true)
                    // Showing through childFragmentManager ties the dialog to this fragment rather
                    // than to its activity.
                    userStatFragment.show(fragment.childFragmentManager, "UserStatFragment")
                }
            }
            else -> {
                val url = any as String?
                if (url != null) {
                    fragment.activity?.let {
                        CustomTabLauncher.openInCustomTab(
                            url,
                            it
                        )
                    }
                }
            }
        }
    }
}
