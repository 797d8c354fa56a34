/*
 * Passes each group click from a choose-many section row to the customization fragment, which
 * tracks an add-ons impression with the group and its click count.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManySectionVH

class ChooseManySectionListener(val fragment: MenuCustomizationFragment) : ChooseManySectionVH.GroupClickListener {
    override fun onGroupClick(zMenuGroup: ZMenuGroup, noOfClicks: Int) {
        fragment.trackAddOnsImpression(zMenuGroup, noOfClicks)
    }
}
