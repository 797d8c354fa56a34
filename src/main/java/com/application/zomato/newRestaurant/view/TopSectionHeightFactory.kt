/*
 * Recomputes the top section height in pixels on each call. For example, a 63 px status bar plus a
 * 147 px size_56 dimension gives 210.
 */
package com.application.zomato.newRestaurant.view

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils

object TopSectionHeightFactory : () -> Int {
    override fun invoke(): Int {
        return ViewUtils.statusBarHeightFromApp +
            ResourceHelper.getDimensionPixelOffset(R.dimen.size_56)
    }
}
