/*
 * Binds one address tag row in a recycler list: setItem stores the row's AddressTagWithSelection
 * and refreshes bindings, and the toggle handler sends each tap to the AddressTagInteraction, as a
 * selection change when the tag is enabled or as a disabled tap otherwise.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection
import com.zomato.ui.android.buttons.ZUKToggleButton
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class AddressTagItem(val interaction: AddressTagInteraction) : RecyclerItemViewModel<Any?>() {

    override fun setItem(data: Any?) {
        selectedTag = data as AddressTagWithSelection?
        notifyChange()
    }

    var selectedTag: AddressTagWithSelection? = null

    val toggleListener = object : ZUKToggleButton.ToggleClickHandler {
        override fun onToggle(togglebutton: ZUKToggleButton?) = Unit

        override fun onToggleClick(button: ZUKToggleButton?) {
            // Taps that arrive before setItem has supplied a tag are ignored.
            val tagItem = selectedTag ?: return
            if (tagItem.enabled.value == true) {
                // isSelected is the inverse of the button's current selectedState, so a tap on an
                // unselected toggle reports true; a null button or state reports false.
                interaction.onTagChanged2(
                    typeItem = tagItem.addressTag,
                    isSelected = button?.selectedState?.not() ?: false
                )
            } else {
                interaction.onTagClickedWhileDisabled()
            }
        }
    }

    interface AddressTagInteraction {
        fun onTagChanged2(typeItem: AddressTag, isSelected: Boolean)
        fun onTagClickedWhileDisabled()
    }
}
