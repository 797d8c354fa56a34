/*
 * Binds one AddressField to an editable text view. setItem copies the field's text, and the
 * watcher trims each edit, reports it with the field's stored text as the old value, then updates
 * the hint and clear-button flags. Clicks report the field's identifier as a disabled-tag tap.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import com.application.zomato.login.v2.FocusChangeHandler
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class AddressTextFieldViewModel(val interaction: AddressTextFieldInteraction) : RecyclerItemViewModel<Any?>(),
    AddressTextFieldContract {

    interface AddressTextFieldInteraction {
        fun onTextChanged2(identifier: String, text: String, oldText: String)
        fun onStartedAddingTag2(identifier: String, text: String)
        fun onEndAddingTag2(identifier: String, text: String)
        fun onTagClickedWhileDisabled2(identifier: String)
    }

    override val focusListener = FocusChangeHandler(this, 1)

    var addressField: AddressField? = null

    /**
     * False by default, which keeps hintVisible false whatever the input, unless a caller turns it
     * on.
     */
    var showHintWhenEmpty: Boolean = false

    override var text: String = ""
    val hintVisible = MutableLiveData<Boolean>()
    val clearVisible = MutableLiveData<Boolean>()

    override val hint: String
        get() = orEmpty(addressField?.hint)

    override val textHint: String
        get() = orEmpty(addressField?.textHint)

    /**
     * True when no field is bound.
     */
    override val isHintEnabled: Boolean
        get() = addressField?.hintEnabled ?: true

    override fun setItem(item: Any?) {
        addressField = item as AddressField?
        text = orEmpty(addressField?.text)
        notifyChange()
    }

    override val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Trimmed, so an input of "  a " is stored as "a".
            text = s?.toString()?.trim() ?: ""
            addressField?.let { addressField ->
                interaction.onTextChanged2(addressField.identifier, text, addressField.text)
            }
            // Both checks use the untrimmed input, so "  " leaves text empty but hides the hint
            // and shows the clear control.
            hintVisible.value = showHintWhenEmpty && TextUtils.isEmpty(s?.toString())
            clearVisible.value = !TextUtils.isEmpty(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    override fun onClicked() {
        // An empty identifier is sent when no field is bound.
        interaction.onTagClickedWhileDisabled2(orEmpty(addressField?.identifier))
    }

}
