/*
 * Pairs a tag item model with a text field model for one AddressTagWithText. setItem hands the tag
 * to the first and the item's shared AddressField to the second, copies the field's text, then
 * notifies both so their bindings refresh.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class AddressTagTextViewModel(tagInteraction : AddressTagItem.AddressTagInteraction,
                              textInteraction : AddressTextFieldViewModel.AddressTextFieldInteraction) : RecyclerItemViewModel<Any?>() {

    /** The data bindings read the two models as the fields tagModel and textModel. */
    @JvmField val tagModel = AddressTagItem(tagInteraction)
    @JvmField val textModel = AddressTextFieldViewModel(textInteraction)

    /**
     * Returns the same instance as tagModel, and textViewModel returns textModel; setItem writes
     * through these.
     */
    val tagViewModel: AddressTagItem
        get() = tagModel
    val textViewModel: AddressTextFieldViewModel
        get() = textModel

    var tagWithText: AddressTagWithText? = null

    override fun setItem(item: Any?) {
        // A null item clears the selected tag and field, and leaves the text empty.
        tagWithText = item as AddressTagWithText?
        tagViewModel.selectedTag = tagWithText
        tagViewModel.notifyChange()
        textViewModel.addressField = tagWithText?.addressField
        // The text is copied only at bind time; later edits to the field's text do not reach this
        // model until the next setItem.
        textViewModel.text = orEmpty(textViewModel.addressField?.text)

        textViewModel.notifyChange()
    }

}
