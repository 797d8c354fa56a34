/*
 * Forwards option clicks from a choose-one row to the fragment's add-on impression tracking along
 * with the clicked index; a null group is ignored.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseOneViewHolder

class MenuGroupClickListener(private val fragment: MenuCustomizationFragment) :
    ChooseOneViewHolder.ChooseOneListener {

    override fun onOptionClicked(menuGroup: ZMenuGroup?, index: Int) {
        menuGroup?.let { fragment.trackAddOnsImpression(it, index) }
    }
}
