/*
 * Creates a fresh NitroTooltipHelper on each call, so no helper is shared.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper

object TooltipHelperFactory : () -> NitroTooltipHelper {
    override fun invoke() = NitroTooltipHelper()
}
