/*
 * Handles two profile layout events by kind. Kind 0 acts only on a false Boolean, where it resets
 * the app bar behavior and plays a pending refresh sound; true or null does nothing. Any other
 * kind opens media selection with the EDIT_PROFILE source and expects a result back.
 */
package com.application.zomato.user.profile.views

import android.content.Intent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity

class ProfileLayoutObserver(val fragment: ProfileFragment, val kind: Int) :
    Observer<Any?> {

    override fun onChanged(any: Any?) {
        when (kind) {
            0 -> {
                val re = any as Boolean?
                if (re != null && !re) {
                    // A fresh AppBarLayout.Behavior is installed only when the app bar is found
                    // and its parent is a CoordinatorLayout, because only CoordinatorLayout params
                    // carry a behavior. Any earlier behavior is replaced.
                    val appBarLayout = fragment.binding?.root?.findViewById<AppBarLayout>(R.id.app_bar_layout)
                    val parent = appBarLayout?.parent
                    if (parent is CoordinatorLayout) {
                        (appBarLayout?.layoutParams
                                as? CoordinatorLayout.LayoutParams)?.behavior = AppBarLayout.Behavior()
                    }

                    // The flag is cleared after playing, so one pending refresh gives exactly one
                    // sound. This runs even when no app bar was found.
                    if (fragment.isPendingRefresh) {
                        fragment.refreshAudioHelper.playRefreshSound()
                        fragment.isPendingRefresh = false
                    }
                }
            }
            else -> {
                fragment.context?.let {
                    val intent = Intent(it, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                    // The chosen media returns to this fragment's onActivityResult under request
                    // code 850, and only when a context is available.
                    fragment.startActivityForResult(intent, 850)
                }
            }
        }
    }
}
