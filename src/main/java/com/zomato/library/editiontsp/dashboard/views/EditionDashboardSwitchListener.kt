/*
 * Passes left and right taps on a dashboard switch to EditionDashboardFragment.applySwitch with
 * the tapped position, skipping switches marked disabled.
 */
package com.zomato.library.editiontsp.dashboard.views

import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.library.editiontsp.dashboard.viewholders.EditionSwitchViewHolder

class EditionDashboardSwitchListener(private val fragment: EditionDashboardFragment) : EditionSwitchViewHolder.SwitchInteraction {
    override fun onSwitchLeftClick(switchData: EditionSwitchData?, position: Int) {
        // Null switch data counts as enabled, so applySwitch can be called with null.
        val disabled = switchData?.isDisabled ?: false
        if (!disabled) {
            EditionDashboardFragment.applySwitch(fragment, switchData, position)
        }
    }

    override fun onSwitchRightClick(switchData: EditionSwitchData?, position: Int) {
        val disabled = switchData?.isDisabled ?: false
        if (!disabled) {
            EditionDashboardFragment.applySwitch(fragment, switchData, position)
        }
    }
}
