/*
 * Sealed set of events that ask a list adapter to insert items at a position or to remove them,
 * each optionally tagged with an RVType. A when over it needs only these two branches.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.utils.util.RVType
import com.zomato.ui.atomiclib.utils.rv.data.RemoveItemFromAdapterData
import java.io.Serializable

sealed class AdapterEventData : Serializable {
    class AddItemToAdapterEventData(val data: AddItemToAdapterAtPositionData, val rvType: RVType? = null) : AdapterEventData()
    class RemoveItemFromAdapterEventData(val data: RemoveItemFromAdapterData, val rvType: RVType? = null) : AdapterEventData()
}
