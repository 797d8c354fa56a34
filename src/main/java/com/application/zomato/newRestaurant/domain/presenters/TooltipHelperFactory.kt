/*
 * Supplies a new NitroTooltipHelper on each invoke(), usable wherever a no-argument function is
 * expected.
 */
package com.application.zomato.newRestaurant.domain.presenters

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper

object TooltipHelperFactory : Function0<NitroTooltipHelper?> {
    override fun invoke(): NitroTooltipHelper = NitroTooltipHelper()
}
