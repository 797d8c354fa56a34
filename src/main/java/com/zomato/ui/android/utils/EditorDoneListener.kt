/*
 * Calls callback with the edit text's current content when the keyboard's Done action fires, and
 * reports that action as handled; every other action is left to default handling.
 */
package com.zomato.ui.android.utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText

class EditorDoneListener(private val editText: TextInputEditText, val callback: (String) -> Unit) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
                callback.invoke(editText.editableText.toString())
                true
            } else {
                false
            }
    }
}
