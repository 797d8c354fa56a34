package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Waits for the snippet's input field to be laid out once, then focuses it and shows the keyboard.
 * It removes itself after that first layout.
 */
class TextFieldSnippetType3LayoutChangeListener(private val view: TextFieldSnippetType3View) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        val inputField = view.textInputField
        inputField.requestFocus()
        val inputMethodManager = inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
    }
}
