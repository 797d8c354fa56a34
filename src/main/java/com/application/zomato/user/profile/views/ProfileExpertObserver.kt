/*
 * Handles expert-related profile LiveData by kind. Kind 0 reports the page as loaded, kind 1 shows
 * the user stats dialog, and any other kind opens the expert story list for an ExpertSubzone. Kind
 * 1 builds the same bundle as ProfileDialogObserver but passes false as the second newInstance
 * argument. For kind 1 and above, a null value does nothing.
 */
package com.application.zomato.user.profile.views

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.application.zomato.tabbed.TabbedPageListener
import com.application.zomato.user.expertDetail.view.ExpertStoryListActivity
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.application.zomato.user.stats.UserStatFragment
import com.zomato.commons.logging.CrashReporter
import com.zomato.zdatakit.userModals.ExpertSubzone

class ProfileExpertObserver(val fragment: ProfileFragment, val kind: Int) : 
    Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                // If no TabbedPageListener is found in the parents, only the bindings are flushed.
                // executePendingBindings applies queued data binding changes immediately rather
                // than on the next frame.
                fragment.getFromParent(TabbedPageListener::class.java)?.onPageLoaded()
                fragment.binding?.executePendingBindings()
            }
            1 -> {
                val foodieUserData = any as ProfileViewModel.FoodieUserData?
                if (foodieUserData != null) {
                    val bundle = Bundle()
                    bundle.putInt("USERID", foodieUserData.userId)
                    bundle.putString("stats_user_name", foodieUserData.userName)
                    bundle.putString("stats_user_thumb", foodieUserData.thumbUrl)
                    bundle.putBoolean("stats_user_verified", foodieUserData.verifiedUser)
                    bundle.putInt("stats_num_reviews", foodieUserData.reviewsCount)
                    bundle.putString("color", foodieUserData.color)

                    // A null FoodieUserData shows no dialog; the dialog is attached through
                    // childFragmentManager under the tag UserStatFragment.
                    val userStatFragment = UserStatFragment.newInstance(bundle, false, true)
                    userStatFragment.show(fragment.childFragmentManager, "UserStatFragment")
                }
            }
            else -> {
                val expertSubzone = any as ExpertSubzone?
                fragment.context?.let { context ->
                    if (expertSubzone != null) {
                        // An intent is built only when both a context and a non-null subzone are
                        // present; otherwise nothing opens.
                        val intent = Intent(context, ExpertStoryListActivity::class.java)
                        // Subzone and user fields go in under fixed extra keys, and the screen
                        // that reads them must use the same strings.
                        intent.putExtra("user_compact", expertSubzone.user)
                        intent.putExtra("expertise_subzone_name", expertSubzone.subzoneName)
                        intent.putExtra("expertise_subzone_id", expertSubzone.subzoneId)
                        intent.putExtra("expertise_user_id", expertSubzone.userId)
                        intent.putExtra("expertise_user_name", expertSubzone.user.get_name())
                        intent.putExtra("exprtise_user_thumb", expertSubzone.user.get_thumb_image())
                        intent.putExtra("expertise_user_verified", expertSubzone.user.isVerifiedUser)
                        // The review, follower and subzone review counts are sent as Strings, not
                        // Ints.
                        intent.putExtra("expertise_num_reviews", expertSubzone.user.reviewsCount.toString())
                        intent.putExtra("expertise_num_followers", expertSubzone.user.followersCount.toString())
                        intent.putExtra("expertise_hash", expertSubzone.uniqueHash)
                        intent.putExtra("expertise_subzone_reviews", expertSubzone.reviewsCount.toString())
                        intent.putExtra("expertise_stats_string", expertSubzone.statsString)
                        // Putting a large photo list can exhaust memory. The catch logs the error
                        // and sends a list with only the first photo instead.
                        try {
                            // A null or empty photo list adds no expertise_photos extra at all.
                            if (expertSubzone.photos != null && expertSubzone.photos.size > 0) {
                                intent.putExtra("expertise_photos", expertSubzone.photos)
                            }
                        } catch (oom : OutOfMemoryError) {
                            // Fall back to a lighter photo list when the full one does not fit: only the first
                            // photo, as FeedListFragment does (an empty list when there are none).
                            CrashReporter.logException(oom)
                            intent.putExtra("expertise_photos", ArrayList(expertSubzone.photos?.take(1).orEmpty()))
                        }
                        // The count comes from numPhotos rather than the list size, so it is the
                        // same whether the full list, one photo or no list was attached.
                        intent.putExtra("expertise_photos_count", expertSubzone.numPhotos)
                        fragment.startActivity(intent)
                    }
                }
            }
        }
    }
}
