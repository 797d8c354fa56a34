/*
 * Holds one editable address form row: text, hint, optional flag, error and keyboard settings,
 * plus LiveData for shaking, enabling and focus shared between the view and its owner.
 */
package com.library.zomato.ordering.order.address.v2.models

import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.order.address.v2.rv.LocationData

/**
 * Passes 2 to LocationData; by default the keyboard capitalises sentences and its action key moves
 * to the next field.
 */
class AddressField(text: String,
                   val identifier: String = "",
                   val errorMessage: String? = null,
                   val hint: String = "",
                   val optional: Boolean = true,
                   val hintEnabled: Boolean = true,
                   val textHint: String = "",
                   val shakeLD: MutableLiveData<Boolean>? = null,
                   val enabledLD: LiveData<Boolean>? = null,
                   val inputType: Int? = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
                   val imeAction: Int? = EditorInfo.IME_ACTION_NEXT,
                   var isFocused: MutableLiveData<Boolean> = MutableLiveData(false)
) : LocationData(2) {

    var text: String = text
        set(value) {
            field = value
        }

}
