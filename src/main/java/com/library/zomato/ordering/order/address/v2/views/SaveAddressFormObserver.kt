/*
 * Relays form values to SaveAddressFragment. Kind 0 re-renders one field in the adapter, and any
 * other kind writes text into the view model's filterInput while the view is alive.
 */
package com.library.zomato.ordering.order.address.v2.views

import androidx.lifecycle.Observer
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer

class SaveAddressFormObserver(val fragment: SaveAddressFragment, val kind: Int) :
    Observer<Any?> {
    /**
     * 0 : Refresh the form field with the given id
     * else: Filter input
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val fieldId = t as String?
                val index = fragment.adapter?.items?.indexOfFirst {
                    it is FormFieldDataType2 && it.id == fieldId
                }
                // index is null when the adapter is absent and -1 when no FormFieldDataType2 has
                // the id. Only a match is notified, and it carries a ValidationRequest(true)
                // payload.
                if (index != null && index != -1) {
                    fragment.adapter?.notifyItemChanged(index, FormFieldType2Renderer.Payload2.ValidationRequest(true))
                }
            }
            else -> {
                val input = t as String?
                if (fragment.isViewAlive) {
                    fragment.viewmodel.filterInput.value = input
                }
            }
        }
    }
}
