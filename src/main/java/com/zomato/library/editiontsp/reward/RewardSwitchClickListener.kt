package com.zomato.library.editiontsp.reward

import com.zomato.library.editiontsp.dashboard.models.EditionSwitchData
import com.zomato.library.editiontsp.dashboard.viewholders.EditionSwitchViewHolder

class RewardSwitchClickListener(
    val fragment: EditionRewardFragment
) : EditionSwitchViewHolder.SwitchInteraction {

    /**
     * Disabled switches ignore taps; null switch data is not treated as disabled and still reaches
     * onMonthSwitched with the position.
     */
    override fun onSwitchLeftClick(editionSwitchData: EditionSwitchData?, position: Int) {
        if (editionSwitchData?.isDisabled == true) {
            return
        }
        EditionRewardFragment.onMonthSwitched(fragment, editionSwitchData, position)
    }

    override fun onSwitchRightClick(editionSwitchData: EditionSwitchData?, position: Int) {
        if (editionSwitchData?.isDisabled == true) {
            return
        }
        EditionRewardFragment.onMonthSwitched(fragment, editionSwitchData, position)
    }
}
