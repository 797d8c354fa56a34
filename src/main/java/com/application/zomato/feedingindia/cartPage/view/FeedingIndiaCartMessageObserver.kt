/*
 * Turns cart LiveData events into UI on the fragment, with the branch fixed by the type given at
 * construction. Type 0 shows a short toast of a message string. Any other type opens the no-CVV
 * flow for a NoCvvDetailsData inside the fragment's noCvvFlowContainer. Both branches show
 * anything only if the fragment is added and its activity exists and is neither finishing nor
 * destroyed. Otherwise the update is dropped silently and is not queued or retried.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.NoCvvFlowUtils
import payments.zomato.paymentkit.models.NoCvvDetailsData

class FeedingIndiaCartMessageObserver(
    fragment: FeedingIndiaCartFragment,
    type: Int
) : Observer<Any?> {

    val fragment: FeedingIndiaCartFragment

    val type: Int

    init {
        this.fragment = fragment
        this.type = type
    }

    override fun onChanged(t: Any?) {
        // type selects which observer body runs
        when (this.type) {
            0 -> {
                // A null message is not filtered out here, unlike in the other branch; it goes
                // through the same guards and is handed to Toast.makeText as it is.
                var message = t as String?
                var currentFragment = this.fragment

                // A fragment that is not added has no usable context for the toast, so the event
                // is skipped.
                var currentFragment1: Fragment? = if (currentFragment.isAdded) currentFragment else null
                if (currentFragment1 != null) {
                    var activity = currentFragment1.getActivity()
                    if (activity != null) {
                        var isActivityNotFinishing = !activity.isFinishing
                        // Events that arrive while the activity is finishing or destroyed are
                        // lost; nothing replays them later.
                        if (!activity.isDestroyed && isActivityNotFinishing) {
                            var toast = Toast.makeText(
                                currentFragment1.context,
                                message,
                                Toast.LENGTH_SHORT
                            )
                            toast.show()
                            return
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            else -> {
                // A null payload returns before any lifecycle check, so setting the LiveData to
                // null never opens the flow.
                var data = t as NoCvvDetailsData?
                var currentFragment = this.fragment
                if (data == null) {
                    return
                }
                var currentFragment1: Fragment? = if (currentFragment.isAdded) currentFragment else null
                if (currentFragment1 != null) {
                    var activity = currentFragment1.getActivity()
                    if (activity != null) {
                        var isActivityNotFinishing = !activity.isFinishing
                        if (!activity.isDestroyed && isActivityNotFinishing) {
                            // The child fragment manager ties the no-CVV fragment to this fragment
                            // rather than to the activity.
                            val childFragmentManager: FragmentManager =
                                currentFragment.getChildFragmentManager()
                            NoCvvFlowUtils.showNoCvvFragment(
                                currentFragment,
                                childFragmentManager,
                                currentFragment.noCvvFlowContainer,
                                data
                            )
                            return
                        } else {
                            return
                        }
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
        }
    }
}
