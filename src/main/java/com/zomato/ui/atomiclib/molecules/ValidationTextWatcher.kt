/*
 * Keeps a ZInputType2Data's text in step with an edit field, and shows the configured error text
 * while non-empty input fails the validation regex. Only afterTextChanged does any work.
 */
package com.zomato.ui.atomiclib.molecules

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data

class ValidationTextWatcher(
    private val data: ZInputType2Data,
    val inputHandler: ZInputType2View,
) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null)
            return
        // The text is stored even when empty; empty input skips validation and leaves the current
        // error as it is.
        data.text = s.toString()
        if (s.isNotEmpty()) {
            val text = s.toString()
            data.inputTextData?.validationRegex?.let { validationRegex ->
                if (Regex(validationRegex).matches(text)) {
                    inputHandler.zInputField.editText.error = null
                } else {
                    inputHandler.zInputField.editText.error = data.inputTextData?.errorText?.text
                }
            }
        }
    }
}
