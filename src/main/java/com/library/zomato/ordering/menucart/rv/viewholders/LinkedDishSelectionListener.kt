/*
 * Turns checkbox changes in a linked-dish group into listener calls keyed by item id. The position
 * picks the matching entry from customisationData.items. When the list is missing or no entry is
 * found, the id falls back to an empty string. Checking reports onItemTapped and unchecking
 * reports onItemLongTapped, both through the view holder's listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.linkeddish.ChooseLinkedDishCustomisationData
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishCustomisationModel
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.sushilib.molecules.inputfields.ZCheckBoxGroup

class LinkedDishSelectionListener(
    private val customisationData: ChooseLinkedDishCustomisationData,
    private val viewHolder: ChooseLinkedDishCustomisationVH
) : ZCheckBoxGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        zCheckBoxGroup: ZCheckBoxGroup,
        position: Int,
        selected: Boolean
    ) {
        val model: LinkedDishCustomisationModel? =
            customisationData.items?.let { CommonExtensions.getOrNull(position, it) }
        val itemId: String = model?.itemId ?: ""
        if (selected) {
            viewHolder.listener?.onItemTapped(itemId)
        } else {
            viewHolder.listener?.onItemLongTapped(itemId)
        }
    }
}
