/*
 * Function object that builds a new CustomizationTrackingHelper on every invoke call.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.tracking.CustomizationTrackingHelper

internal object CustomizationTrackerProvider: () -> CustomizationTrackingHelper {
    override fun invoke(): CustomizationTrackingHelper = CustomizationTrackingHelper()
}
