/*
 * Shows a short toast with the no internet message, using the fragment's cart context. When that
 * context is null, the call does nothing.
 */
package com.library.zomato.ordering.menucart.views

import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import kotlin.jvm.internal.Lambda

internal class NoInternetToastFallbackHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val context = fragment.cartContext
        if (context != null) {
            Toast.makeText(context, ResourceHelper.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show()
        }
    }
}
