/*
 * Binds one tag to a recycler row. setItem casts the incoming object to a nullable tag and calls
 * notifyChange.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.TagListData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ModelItemViewModel(var item: TagListData.Tag?) : RecyclerItemViewModel<Any?>() {

    override fun setItem(data: Any?) {
        item = data as TagListData.Tag?
        notifyChange()
    }
}
