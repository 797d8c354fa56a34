/*
 * Keeps one Android Context, fixed when the holder is built.
 */
package com.application.zomato.app.utils

import android.content.Context

class AppContextHolder(context: Context) {
    val context: Context = context
}
