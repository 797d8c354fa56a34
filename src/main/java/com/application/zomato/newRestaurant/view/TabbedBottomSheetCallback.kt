/*
 * Ties the tabbed restaurant bottom sheet's movement to the activity. Sliding fades the background
 * overlay. State changes switch the sheet's bottom drawable, and once the sheet is hidden they
 * remove the fragment shown for the current sheet type.
 */
package com.application.zomato.newRestaurant.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.lib.data.bottomsheet.behaviour.ViewPagerBottomSheetBehavior

class TabbedBottomSheetCallback(val activity: TabbedRestaurantActivity) : ViewPagerBottomSheetBehavior.BottomSheetCallback()
{
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val startDamper = 0f
        val endDamper = 1f
        // Alpha is min(0, offset) + 1. An offset of 0.5 gives 1 and an offset of -0.5 gives 0.5,
        // so the overlay is opaque at or above the collapsed position and fades only while the
        // sheet moves towards hidden.
        val alpha = minOf(startDamper, slideOffset)
        activity.backgroundOverlay?.alpha = alpha + endDamper
        // Below -0.9 the overlay, by then under 0.1 alpha, is removed from layout.
        if (slideOffset < -0.9f)
            activity.backgroundOverlay?.visibility = View.GONE
        else
            activity.backgroundOverlay?.visibility = View.VISIBLE
    }

    override fun onStateChanged(newState: Int, bottomSheet: View) {

        when(newState) {

            BottomSheetBehavior.STATE_EXPANDED -> {
                activity.updateBottomSheetBottomDrawableType(TabbedRestaurantActivity.BottomSheetDrawableType.BASIC)
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                activity.updateBottomSheetBottomDrawableType(TabbedRestaurantActivity.BottomSheetDrawableType.ROUNDED)
                // Nothing is removed when no sheet type is set. commitNowAllowingStateLoss runs
                // the removal synchronously and does not throw if the activity state was already
                // saved.
                activity.bottomSheetType?.let {
                    val fragmentManager = activity.supportFragmentManager
                    val tag = activity.getFragmentTag(it)
                    val transaction = fragmentManager.beginTransaction()
                    val fragment = fragmentManager.findFragmentByTag(tag)
                    if (fragment != null) {
                        transaction.remove(fragment)
                    }
                    transaction.commitNowAllowingStateLoss()
                }
            }
            else -> {
                activity.updateBottomSheetBottomDrawableType(TabbedRestaurantActivity.BottomSheetDrawableType.ROUNDED)
            }
        }
    }
}
