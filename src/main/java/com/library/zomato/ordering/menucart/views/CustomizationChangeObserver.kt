/*
 * Observes one of two customization streams for a change-customization sheet: kind 0 closes the
 * sheet on any emission, while any other kind passes an added item to the communicator.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.CustomizationHelperData

class CustomizationChangeObserver(val fragment: ChangeCustomizationFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                t as Void?
                fragment.dismiss()
            }
            else -> {
                t as CustomizationHelperData
                val itemId = t.itemId
                // Emissions with a null or blank item id are ignored and leave the sheet open.
                if (!itemId.isNullOrBlank()) {
                    fragment.communicator.onItemAdded(t)
                    fragment.dismissSheet(false)
                }
            }
        }
    }
}
