package com.library.zomato.ordering.menucart.views

import android.widget.Toast
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import kotlin.jvm.internal.Lambda

/*
    Shows the no internet toast when the fragment has a context.
 */
internal class NoInternetToastHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Without a context the toast is skipped; the message is read from resources on each call.
        val context = fragment.cartContext ?: return
        Toast.makeText(context, ResourceHelper.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show()
    }
}
