/*
 * Passes LiveData updates for the cart fragment to one of two actions, picked by the type given at
 * construction. Type 0 hands a DineActionProgressData to the fragment's lazily created animation
 * helper. Any other type schedules delayed work on the fragment's handler, which this observer
 * creates the first time it is needed and then reuses.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Handler
import androidx.activity.g
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl

class FeedingIndiaCartAnimationObserver(
    fragment: FeedingIndiaCartFragment,
    type: Int
) : Observer<Any?> {

    /**
     * The fragment whose animation helper and handler field each branch reads or writes.
     */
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
                // This is an unchecked cast, so a null value or one of another type throws here;
                // only LiveData carrying DineActionProgressData may use type 0.
                var data = t as DineActionProgressData
                var currentFragment = this.fragment
                var trackerProvider = UIKitDataTrackerProviderImpl
                (currentFragment.cartActionAnimationHelperLazy.value).startAnimation(
                    data,
                    trackerProvider
                )
                return
            }
            else -> {
                var currentFragment = this.fragment
                // The handler is created once and stored on the fragment, so later updates post to
                // the same instance; Handler() with no arguments binds to the Looper of the
                // calling thread.
                if (currentFragment.handler == null) {
                    currentFragment.handler = Handler()
                }
                var handler = currentFragment.handler
                if (handler != null) {

                    // Each update posts one more delayed task and never removes earlier ones, so
                    // two updates within 1000 ms run it twice.
                    handler.postDelayed(
                        g(
                            currentFragment,
                            6
                        ), 1000
                    )
                    return
                } else {
                    return
                }
            }
        }
    }
}
