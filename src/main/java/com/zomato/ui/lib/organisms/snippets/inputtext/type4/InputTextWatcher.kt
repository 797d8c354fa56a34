package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.text.Editable
import android.text.TextWatcher

/**
 * Passes every edit of the type-4 input on to the view, which reformats the text (with this
 * watcher detached) and stores the normalized value.
 */
class InputTextWatcher(private val view: ZInputTextType4) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        view.onInputChanged(s?.toString().orEmpty())
    }
}
