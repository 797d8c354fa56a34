/*
 * Recycler item view model that stores each bound item as ResSeperatorData and then calls
 * notifyChange.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ResSeperatorItemViewModel : RecyclerItemViewModel<Any?>() {
    var resSeperatorData: ResSeperatorData? = null


    override fun setItem(item: Any?) {
        resSeperatorData = item as ResSeperatorData?
        notifyChange()
    }
}
