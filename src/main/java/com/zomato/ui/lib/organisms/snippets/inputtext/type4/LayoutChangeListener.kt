package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Waits for the input field's first layout, then focuses it and shows the soft keyboard once.
 */
class LayoutChangeListener(private val view: ZInputTextType4) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v?.removeOnLayoutChangeListener(this)
        view.zTextInputField?.requestFocus()
        view.zTextInputField?.editText?.let { field ->
            (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
