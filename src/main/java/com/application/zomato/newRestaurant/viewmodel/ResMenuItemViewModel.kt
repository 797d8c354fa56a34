/*
 * Holds the tag item for a menu row plus a listener for a view-all click. Placeholder data of
 * empty strings and zeros stays until setItem replaces it, possibly with null.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.TagItemData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ResMenuItemViewModel(val listener : ResMenuItemClickListener?) : RecyclerItemViewModel<TagItemData>() {

    var data: TagItemData? = TagItemData(
        "",
        0,
        "",
        null,
        0
    )

    override fun setItem(item: TagItemData?) {
        this.data = item
        notifyChange()
    }

    interface ResMenuItemClickListener {
        fun onViewAllClicked()
    }

}
