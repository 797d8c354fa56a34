/*
 * Recycler item view model for a VAT number row. setItem stores the bound VATNumberData and
 * notifies observers. The nested class holds the model plus mutable state.
 */
package com.application.zomato.gold.newgold.cart.models

import com.application.zomato.red.data.VatNumberModel
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class GoldVATNumberVM : RecyclerItemViewModel<Any?>() {
    var vatNumberData: VATNumberData? = null

    override fun setItem(item: Any?) {
        // A null item returns before notifyChange and keeps the previous data. A non-null item of
        // any other type makes the cast throw ClassCastException.
        vatNumberData = item as VATNumberData? ?: return
        notifyChange()
    }

    companion object {
        class VATNumberData(val model: VatNumberModel?) : UniversalRvData {
            var currentState: Int = 100
            var vatNumberEntered: String = ""
        }
    }
}
