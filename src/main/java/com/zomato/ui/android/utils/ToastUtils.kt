/*
 * Shows a short or long toast through the given context's application context. Null, empty or
 * whitespace-only text shows nothing, and so does a null context.
 */
package com.zomato.ui.android.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun showShortToast(context: Context?, text: String?) {
        if (text.isNullOrBlank()) {
            return
        }
        context?.let {
            Toast.makeText(it.applicationContext, text, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showLongToast(context: Context?, text: String?) {
        if (text.isNullOrBlank()) {
            return
        }
        context?.let {
            Toast.makeText(it.applicationContext, text, Toast.LENGTH_LONG).show()
        }
    }
}
