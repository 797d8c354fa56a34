/*
 * Forwards the whole edited text to callback as a String after each change; the before and during
 * hooks do nothing.
 */
package com.zomato.ui.android.utils

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(val callback: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches callback as the text "null".
        callback.invoke(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Nothing
    }


}
