/*
 * Holds the tag list for an empty-list row, starting as an empty list; setItem replaces it, even
 * with null.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.TagListData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class EmptyListViewModel : RecyclerItemViewModel<TagListData>() {

    var data: TagListData? = TagListData(listOf())

    override fun setItem(item: TagListData?) {
        data = item
        notifyChange()
    }
}
