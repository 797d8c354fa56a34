/*
 * Routes tooltip button clicks to the activity, passing along the click action from the matching
 * NudgeInfoData button.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.ui.lib.utils.NudgeInfoData

class TooltipClickListener(private val activity: ResMenuCartActivity, private val data: NudgeInfoData) : NitroTooltip.ActionListener {
    /**
     * The safe call passes null when primaryButtonData is absent.
     */
    override fun onPrimaryClick() {
        activity.handleClickAction(data.primaryButtonData?.clickAction)
    }

    override fun onSecondaryClick() {
        activity.handleClickAction(data.secondaryButtonData?.clickAction)
    }
}
