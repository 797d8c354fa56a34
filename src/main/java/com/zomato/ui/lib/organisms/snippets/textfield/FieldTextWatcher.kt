/*
 * Keeps a form field's TextFieldData in step with its edit text after every edit. Each change
 * updates the reverse counter, stores the trimmed text, reports the field to the interaction,
 * resizes single-line text, and sets the error view and button state from the validation regex.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData

class FieldTextWatcher(private val data: TextFieldData, private val view: TextFieldView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (data.reverseCounterStyle) {
            val currentTextLength = s?.length ?: 0
            val maxLengthValue = data.maxTextLength ?: 0
            // Below the limit the counter shows the bare remainder, e.g. max 50 with 45 chars
            // gives "5". At or past the limit, the characters_left string is formatted with the
            // difference, which is 0 at exactly 50.
            view.counterView.text = if (currentTextLength < maxLengthValue)
                (maxLengthValue - currentTextLength).toString()
            else view.context.getString(R.string.characters_left, maxLengthValue - currentTextLength)
        }

        // The stored text is trimmed, so data.text can differ from what the edit text shows.
        data.text?.apply { text = s.toString().trim() } ?: run { data.text = TextData(s.toString().trim()) }
        view.interaction?.handleFormField(data)
        if (view.inputField.editText.maxLines == 1) {
            with(s?.toString()?.isEmpty() == true) {
                view.inputField.editText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ZTextView.resolveDimensionPixelOffset(if (this) 22 else 23,
                        view.context.resources,
                    ).toFloat(),
                )
            }
        }

        // With no validationRegex, or with blank text, the field counts as invalid, so the error
        // view shows and the button is disabled.
        val isDataValid = data.validationRegex?.let {
            val regex = it.toRegex()
            !s.isNullOrBlank() && regex.matches(s)
        } ?: false
        if (isDataValid) {
            view.errorView.visibility = View.INVISIBLE
            view.interaction?.updateButtonState(true)
        } else {
            view.errorView.visibility = View.VISIBLE
            view.interaction?.updateButtonState(false)
        }
    }
}
