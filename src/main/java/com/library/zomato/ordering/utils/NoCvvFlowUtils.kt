/*
 * Shows and removes the payment kit's NoCvvFragment, looked up by the tag "NoCvvFragment" so that
 * showNoCvvFragment adds at most one at a time. Both helpers do nothing unless the given fragment
 * is added and its activity exists and is neither finishing nor destroyed.
 */
package com.library.zomato.ordering.utils

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.application.zomato.R
import com.zomato.ui.android.utils.FragmentUtils
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

object NoCvvFlowUtils {

    fun showNoCvvFragment(
        fragmentActivity: Fragment,
        supportFragmentManager: FragmentManager,
        fragmentContainer: FrameLayout?,
        data: NoCvvDetailsData,
    ) {
        val activity = fragmentActivity.takeIf { it.isAdded }?.activity
        // A null activity makes the first check false, and the smart cast then lets isDestroyed be
        // read directly.
        if (activity?.isFinishing == false && !activity.isDestroyed) {
            if (supportFragmentManager.findFragmentByTag("NoCvvFragment") == null) {
                // With a null container nothing is shown or added.
                fragmentContainer?.visibility = View.VISIBLE
                fragmentContainer?.let {
                    FragmentUtils.addFragment(
                        NoCvvFragment.newInstance(data),
                        it.id,
                        supportFragmentManager,
                        "NoCvvFragment"
                    )
                }

            }
        }

    }

    fun dismissNoCvvFragment(
        fragment: Fragment,
        supportFragmentManager: FragmentManager,
        ) {
            val activity = fragment.takeIf { it.isAdded }?.activity
            if (activity?.isFinishing == false && !activity.isDestroyed) {
                val noCvvFragment = supportFragmentManager.findFragmentByTag("NoCvvFragment")
                if (noCvvFragment != null) {
                    // Hides the container found by its fixed id on the activity, not the container
                    // passed to showNoCvvFragment, before committing the removal.
                    activity.findViewById<FrameLayout?>(R.id.no_cvv_flow_container)?.visibility =
                        View.GONE
                    supportFragmentManager.commit {
                        remove(noCvvFragment)
                    }
                }
            }
     }
}
