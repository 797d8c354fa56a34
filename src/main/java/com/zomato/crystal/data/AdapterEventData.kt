/*
 * Sealed set of Serializable events describing an insert into or removal from a list adapter, each
 * optionally tagged with an RVType.
 */
package com.zomato.crystal.data

import com.zomato.crystal.util.RVType
import com.zomato.ui.atomiclib.utils.rv.data.RemoveItemFromAdapterData
import java.io.Serializable

sealed class AdapterEventData(): Serializable {

    class AddItemToAdapterEventData(
            val data: AddItemToAdapterAtPositionData,
            val rvType: RVType? = null

    ) : AdapterEventData()

    class RemoveItemFromAdapterEventData(
            val data: RemoveItemFromAdapterData,
            val rvType: RVType? = null
    ) : AdapterEventData()
}
