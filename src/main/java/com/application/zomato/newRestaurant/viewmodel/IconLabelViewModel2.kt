/*
 * Holds one recycler row's icon-label data, cast from the untyped item in setItem and announced
 * with notifyChange. Bindings read single label models by position.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.data.v14.IconLabelModel
import com.application.zomato.newRestaurant.viewrenderers.IconLabelData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class IconLabelViewModel2 : RecyclerItemViewModel<Any?>() {

    var iconLabelData: IconLabelData? = null

    /**
     * Gives null when the index is at or past the list size, or when any link in the chain is
     * null. For example, with 3 models, index 3 gives null.
     */
    fun getIconLabelAt(index: Int): IconLabelModel? =
        if ((iconLabelData?.iconLabelListData?.iconLabelModel?.size ?: 0) > index) {
            iconLabelData?.iconLabelListData?.iconLabelModel?.get(index)
        } else {
            null
        }

    override fun setItem(data: Any?) {
        iconLabelData = data as IconLabelData?
        notifyChange()
    }
}
