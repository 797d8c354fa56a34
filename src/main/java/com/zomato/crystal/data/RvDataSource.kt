package com.zomato.crystal.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * getData returns the current items, and updateItems takes an untyped list under dataKey.
 */
interface RvDataSource {

    fun getData(): List<UniversalRvData>

    fun updateItems(dataKey: String?, data: ArrayList<*>)

    fun getLiveData(): androidx.lifecycle.MutableLiveData<*>
}
