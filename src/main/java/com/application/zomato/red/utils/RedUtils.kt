package com.application.zomato.red.utils

import android.content.Context
import android.net.Uri

object RedUtils {

    /**
     * Hands the showcase bitmap to listener while there is a context; with no context (the
     * fragment is detached) nothing is shown. No image source is known here, so the listener gets
     * null and shows the dialog without an image.
     */
    fun runWithContext(context: Context?, listener: BitmapLoadListener) {
        if (context == null) return
        listener.onBitmapLoaded(null)
    }

    /**
     * A red_cart link is opened only when plan_id is a whole number and amount, if present, is a
     * number, since the router reads them with toInt() and toDouble().
     */
    fun isCartDeeplinkValid(uri: Uri): Boolean {
        if (uri.getQueryParameter("plan_id")?.toIntOrNull() == null) return false
        val amount = uri.getQueryParameter("amount") ?: return true
        return amount.toDoubleOrNull() != null
    }
}
