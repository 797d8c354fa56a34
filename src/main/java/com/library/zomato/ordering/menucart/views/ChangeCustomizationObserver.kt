/*
 * Observes one of two live values for a customization-change fragment, chosen by the type given at
 * construction; each value is cast unchecked to what that type expects.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ChangeCustomizationObserver(
    private val fragment: ChangeCustomizationFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val b = fragment
                val it = it as List<UniversalRvData>
                // Copies the list into a new ArrayList so the adapter does not hold the observed
                // list itself.
                b.adapter.replaceItems(ArrayList(it))
            }
            else -> {
                val b = fragment
                val it = it as CustomizationHelperData
                it.filterVR = true
                it.addAction = AddAction.ADD_NEW
                // Both fields are set on the received object even when a null or blank item id
                // stops it from being forwarded.
                it.itemId?.let { id ->
                    if (id.isNotBlank()) {
                        b.communicator.onItemRemoved2(it)
                    }
                }
            }
        }
    }
}
