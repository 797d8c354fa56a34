/*
 * Adapts a lambda to the Material date picker's positive-button listener and passes the selection
 * through unchanged, including null.
 */
package com.zomato.chatsdk.activities

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerCallbackAdapter(private val listener: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        listener(selection)
    }
}
