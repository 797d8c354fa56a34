/*
 * Reacts to list and result values for SaveAddressFragment. Kind 0 redraws the changed row in the
 * adapter. Any other kind hands a non-null AddressResultModel to the communicator's address result
 * handler.
 */
package com.library.zomato.ordering.order.address.v2.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SaveAddressListObserver(val fragment: SaveAddressFragment, val kind: Int) :
    Observer<Any?> {

    /**
     * 0 : Refresh the changed list item
     * else : Address result
     */
    override fun onChanged(res: Any?) {
        when (kind) {
            0 -> {
                val item = res as UniversalRvData?
                if (item != null && fragment.isAdded) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // indexOf matches by equals and returns -1 when the item is gone. The
                        // range check also skips positions at or past itemCount, so only a present
                        // row is notified.
                        val indexOf = adapter.items.indexOf(item)
                        if (indexOf >= 0 && indexOf < adapter.itemCount) {
                            adapter.notifyItemChanged(indexOf)
                        }
                    }
                }
            }
            else -> {
                val model = res as AddressResultModel?
                if (model != null) {
                    fragment.communicator.getAddressResultHandler().onAddressResult(model)
                }
            }
        }
    }
}
