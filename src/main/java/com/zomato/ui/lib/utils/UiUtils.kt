package com.zomato.ui.lib.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object UiUtils {

    /** Asks the input method to show the soft keyboard for [view]; a null context does nothing. */
    @JvmStatic
    fun showKeyboard(context: Context?, view: View) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
