/*
 * One click listener serves three screens, selected by `mode`. Mode 0 treats the fragment as
 * GiftCartFragment and mode 1 as GiftCardCustomisationFragment, and both press back. Any other
 * mode treats it as GiftCardLandingPageFragment and runs the bottom button's click action, then
 * tracks the tap. Each branch acts only while the fragment is added and its activity is neither
 * finishing nor destroyed.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.OrderingUtils

class GiftCartClickListener(private val fragment: Fragment, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The `as` cast throws ClassCastException if `mode` does not match the fragment
                // passed in. The same holds for the other two branches.
                val fragment = fragment as GiftCartFragment
                with(fragment) {
                    // The guard keeps `onBackPressed` away from a detached fragment or a dying
                    // activity.
                    activity?.takeIf {
                        isAdded && !it.isFinishing && !it.isDestroyed
                    }?.run { onBackPressed() }
                }
            }
            1 -> {
                val fragment = fragment as GiftCardCustomisationFragment
                with(fragment) {
                    with(GiftCardCustomisationFragment.Companion) {
                        activity?.takeIf {
                            isAdded && !it.isFinishing && !it.isDestroyed
                        }?.run { onBackPressed() }
                    }
                }
            }
            else -> {
                val fragment = fragment as GiftCardLandingPageFragment
                with(fragment) {
                    with(GiftCardLandingPageFragment.Companion) {
                        activity?.takeIf {
                            isAdded && !it.isFinishing && !it.isDestroyed
                        }?.run {
                            // If the live data has no value, or the button has no click action,
                            // the tap does nothing and nothing is tracked.
                            val l = viewModel?.bottomButtonLiveData
                            l?.value?.let {
                                val action = it.clickAction
                                action?.let { clickAction ->
                                    OrderingUtils.orderingHost?.handleItemAction(this, clickAction, null)
                                    // The tracked item is read from the live data again rather
                                    // than reused from `it`.
                                    UIKitDataTrackerProviderImpl.trackAll(
                                        viewModel?.bottomButtonLiveData?.value,
                                        "tap",
                                        null,
                                        null,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
