/*
 * A single LiveData observer class whose kind, fixed at construction, picks which reaction runs on
 * each change. Kind 0 schedules the location observers, kind 1 toggles the loading shimmer, and
 * kind 2 switches the layout between editable-amount and cart modes. Any other kind starts
 * location permission handling. All branches act directly on the fragment's binding, handler and
 * view model, so the fragment's views must exist when a change arrives.
 */
package com.application.zomato.zomatoPayV3.view

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.location.LocationController
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextEvents

class ZomatoPayV3CartLayoutObserver(
    private val kind: Int,
    private val fragment: ZomatoPayV3CartFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 ignores the value. The handler is created on first use, bound to the
                // delivering thread's looper, and then reused; attachLocationObservers runs 1000
                // ms later.
                val it = value as Void?
                if (fragment.handler == null) fragment.handler = Handler()
                fragment.handler?.postDelayed(fragment::attachLocationObservers,
                    1000)
            }
            1 -> {
                // A null value fails this cast, so the source must always emit true or false.
                val it = value as Boolean
                if (it) {
                    fragment.binding.shimmerView.visibility = View.VISIBLE
                    fragment.binding.shimmerView.startShimmer()
                } else {
                    fragment.binding.shimmerView.visibility = View.GONE
                    fragment.binding.shimmerView.stopShimmer()
                }
            }
            2 -> {
                val it = value as Boolean
                fragment.binding.inputAmountView.onEditableChange(InputTextEvents.EditableChange(it))
                if (it) {
                    fragment.binding.shimmerView.setShimmerLayout(
                        R.layout.layout_shimmer_zomato_pay_v4)
                    fragment.setupEditableState()
                    fragment.binding.ribbonContainer.visibility = View.GONE
                    fragment.binding.buttonWithLoader.visibility =
                        if (fragment.viewModel.bottomButtonLD.value == null) View.GONE else View.VISIBLE
                    fragment.binding.genericCartButton.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the bottom container's space in the layout
                    // while it is hidden.
                    fragment.binding.bottomContainer.visibility = View.INVISIBLE
                } else {
                    fragment.binding.shimmerView.setShimmerLayout(
                        R.layout.layout_shimmer_zomato_pay_v3)
                    val layoutParams = fragment.binding.collapseToolbar.layoutParams as AppBarLayout.LayoutParams
                    // scroll | exitUntilCollapsed
                    layoutParams.scrollFlags = 3
                    // Reassigning the params makes the toolbar pick up the changed scroll flags;
                    // mutating the object alone does not request a new layout.
                    fragment.binding.collapseToolbar.layoutParams = layoutParams
                    fragment.binding.ribbonContainer.visibility =
                        if (fragment.viewModel.getRibbonData() == null) View.GONE else View.VISIBLE
                    fragment.binding.buttonWithLoader.visibility = View.GONE
                    fragment.binding.genericCartButton.visibility = View.VISIBLE
                    fragment.binding.bottomContainer.visibility = View.VISIBLE
                }
            }
            else -> {
                val it = value as Void?
                val fragment = if (fragment.isAdded) fragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        val activityOrNull =
                            if (activity.isFinishing.not().and(activity.isDestroyed.not())) activity else null
                        if (activityOrNull != null) {
                            LocationController.getInstance().registerObserver(fragment.viewModel)
                            LocationController.getInstance().handleLocationPermission(activity,
                                false)
                        }
                    }
                }
            }
        }
    }
}
