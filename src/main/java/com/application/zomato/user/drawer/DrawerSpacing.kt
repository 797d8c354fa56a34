/*
 * Builds drawer item spacing with left and right both read from the dimen_0 resource, and the
 * given top and bottom values passed through unchanged.
 */
package com.application.zomato.user.drawer

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

object DrawerSpacing {

    fun createSpacing(topDimen: Int, bottomDimen: Int): DrawerSpacingConfiguration {
        return DrawerSpacingConfiguration(
            right = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0),
            left = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0),
            topDimen = topDimen,
            bottomDimen = bottomDimen
        )
    }
}
