package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment

/**
 * Flips the activity view model's isLoadingMore as listing fragments and bottom sheets pass two
 * lifecycle callbacks.
 */
class ActivityFragmentCallbacks(
    val activity: ProductListingActivity,
) : FragmentManager.FragmentLifecycleCallbacks() {
    /**
     * Resume and pause post opposite values for each fragment kind. If several values are posted before the
     * main thread runs, only the last one is delivered.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        when (f) {
            is ProductListingFragment -> {
                activity.viewModel.isLoadingMore.postValue(false)
            }
            is ViewBindingBottomSheetFragment<*> -> {
                activity.viewModel.isLoadingMore.postValue(true)
            }
        }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        when (f) {
            is ProductListingFragment -> {
                activity.viewModel.isLoadingMore.postValue(true)
            }
            is ViewBindingBottomSheetFragment<*> -> {
                activity.viewModel.isLoadingMore.postValue(false)
            }
        }
    }
}
