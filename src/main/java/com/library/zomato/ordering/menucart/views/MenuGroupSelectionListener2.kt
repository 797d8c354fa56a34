/*
 * Passes a choose-one option selection from the add-ons list to the customization fragment, which
 * tracks an add-ons impression for that group and position.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneViewHolder2

class MenuGroupSelectionListener2(val fragment: MenuCustomizationFragment) :
    ChooseOneViewHolder2.ChooseOneListener {
    override fun onOptionSelected(zMenuGroup: ZMenuGroup, position: Int) {
        fragment.trackAddOnsImpression(zMenuGroup, position)
    }
}
