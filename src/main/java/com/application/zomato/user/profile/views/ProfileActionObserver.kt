/*
 * Acts on profile LiveData emissions, with kind deciding how the value is read. Kind 0 updates the
 * tabs adapter, kind 1 opens the follow list screen, and any other kind treats the value as a deep
 * link. Each instance must observe a LiveData whose values match its kind. A non-null value of
 * another type makes the cast throw ClassCastException.
 */
package com.application.zomato.user.profile.views

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.application.zomato.user.FollowTracker
import com.application.zomato.user.UserFollowActivity
import com.application.zomato.user.profile.model.UserProfileTabs
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.zomato.zdatakit.utils.AppIntentUtils

class ProfileActionObserver(val fragment: ProfileFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                // A null tab list leaves the adapter untouched; otherwise the adapter's tabs are
                // replaced and the whole list is redrawn through notifyDataSetChanged.
                val profileTabs = any as UserProfileTabs?
                if (profileTabs != null) {
                    fragment.tabsAdapter?.profileTabs = profileTabs
                    fragment.tabsAdapter?.notifyDataSetChanged()
                }
            }
            1 -> {
                val data = any as ProfileViewModel.FollowListData?
                if (data != null) {
                    // A null FollowListData opens nothing. Otherwise its user fields and counts
                    // are passed under fixed extra keys that the receiving screen must read by the
                    // same strings; listType goes in as initial_selected_state.
                    val intent = Intent(fragment.context, UserFollowActivity::class.java)
                    intent.putExtra("USERID", data.userId)
                    intent.putExtra("user_name", data.userName)
                    intent.putExtra("mType", data.type)
                    intent.putExtra("followers_count", data.followersCount)
                    intent.putExtra("following_count", data.followingCount)
                    intent.putExtra("mutual_followers_count", data.mutualFollowersCount)
                    intent.putExtra("initial_selected_state", data.listType)
                    fragment.startActivity(intent)
                }
            }
            else -> {
                val afterLoginDeepLink = any as String?
                if (!afterLoginDeepLink.isNullOrEmpty()) {
                    val duri = Uri.parse(afterLoginDeepLink)
                    // The scheme check is an exact, null-safe string comparison. Links with
                    // another scheme, or with a host not listed below, open without any tracking
                    // event.
                    if ("zomato" == duri.scheme) {
                        // Track taps on the known profile deep links before opening them
                        when (duri.host) {
                            "order_history" -> {
                                FollowTracker.trackEvent(
                                    "tapped_order_history",
                                    "profile_home",
                                    "tapped_order_history",
                                    valueType = "button_tap"
                                )
                            }
                            "tr_history" -> {
                                FollowTracker.trackEvent(
                                    "table_bookings_page",
                                    "profile_home",
                                    "table_bookings_page",
                                    valueType = "button_tap"
                                )
                            }
                            "gold_home" -> {
                                FollowTracker.trackEvent(
                                    "zomato_red_visits_tapped",
                                    "profile_home",
                                    "zomato_red_visits_tapped",
                                    valueType = "button_tap"
                                )
                            }
                            "zloyaltywebview" -> {
                                // Unlike the three events above, this one uses different first and
                                // third values: user_piggybank and tapped_piggybank.
                                FollowTracker.trackEvent(
                                    "user_piggybank",
                                    "profile_home",
                                    "tapped_piggybank",
                                    valueType = "button_tap"
                                )
                            }
                        }
                    }
                }
                // This sits outside the non-empty check, so it runs for every emission while the
                // fragment has a context, null or empty values included, and always after any
                // tracking event.
                fragment.context?.let {
                    AppIntentUtils.openDeepLink(
                        it,
                        afterLoginDeepLink,
                        null
                    )
                }
            }
        }
    }
}
