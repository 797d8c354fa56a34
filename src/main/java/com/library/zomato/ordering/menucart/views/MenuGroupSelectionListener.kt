/*
 * Passes each group change from a choose-many row to the customization fragment, which tracks an
 * add-ons impression with the group and its click count.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManyViewHolder

class MenuGroupSelectionListener(val fragment: MenuCustomizationFragment) : ChooseManyViewHolder.GroupListener {
    override fun onGroupChanged(zMenuGroup: ZMenuGroup, noOfClicks: Int) {
        fragment.trackAddOnsImpression(zMenuGroup, noOfClicks)
    }
}
