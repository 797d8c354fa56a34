/*
 * Extends the base input-text holder with hint handling, validation and tracking for one text
 * field. bind runs the base binding first and then attaches a focus listener that calls back into
 * updateHint and showSoftInput. It also makes the field single-line with a Done action and
 * validates the starting text. The hint moves between the floating label while the field has focus
 * and a styled in-box hint while it does not.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import android.view.inputmethod.EditorInfo
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.InputTextViewHolder as BaseInputTextViewHolder
import com.zomato.ui.atomiclib.utils.SpannableTextBuilder

class InputTextViewHolder(view: View) : BaseInputTextViewHolder(view) {
    companion object {}

    override fun bind(data: ZInputTypeData) {
        super.bind(data)

        // A new listener is attached on every bind, so it always holds the item bound last.
        textInputField?.editText?.onFocusChangeListener = InputTextFocusListener(this, data)
        updateHint(data, false)
        textInputField?.editText?.setSingleLine()
        textInputField?.editText?.imeOptions = EditorInfo.IME_ACTION_DONE

        // A null text is validated as an empty string, which never shows an error.
        validate(data, data.text ?: "")
    }

    override fun validate(data: ZInputTypeData, validationInput: String) {
        val validationRegex = data.inputTextData?.validationRegex
        if (validationRegex == null) {
            textInputField.error = null
            return
        }
        // Blank input is never flagged. For example, with the regex \d+ the input "12a" shows
        // errorText, while "" or only spaces clears the error.
        val msgValidation =
            if (!validationInput.matches(validationRegex.toRegex()) &&
                !validationInput.isBlank()) {
                data.inputTextData?.errorText?.text
            } else {
                null
            }
        // The error is set only when the message differs, so an equal message is not assigned
        // again.
        if(textInputField.error != msgValidation) {
            textInputField.error = msgValidation
        }
    }

    fun updateHint(data: ZInputTypeData, hasFocus: Boolean) {
        val context = view.context
        val hintData = ZTextData.create(
            textData = data.inputTextData?.hint,
            colorRes = R.color.sushi_grey_400,
            size = 24)
        val userInputText = data.text
        textInputField?.run {
            if(hasFocus) {
                hint = hintData.text
                editText?.hint = null
            } else {
                editText?.hint = SpannableTextBuilder.buildText(context, hintData, null, false)
                // When unfocused with no user text, the floating label is cleared so only the
                // in-box hint shows; when text is present, the label is left as it was.
                if(userInputText.isNullOrBlank()) {
                    hint = null
                }
            }
        }
    }


}
