/*
 * Lists what a data-bound address text input reads: focus and text listeners, hint and text
 * values, and a click handler. It extends Observable so bindings can track changes.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import android.text.TextWatcher
import androidx.databinding.Observable
import com.application.zomato.login.v2.FocusChangeHandler

interface AddressTextFieldContract : Observable {

    val focusListener : FocusChangeHandler

    val textWatcher : TextWatcher

    val hint : String

    val text : String

    val isHintEnabled: Boolean

    val textHint : String

    fun onClicked()
}
