package com.library.zomato.ordering.utils

import android.view.View

object OrderingViewUtils {

    /**
     * Takes the view out of its hidden, no-content state, so it shows again.
     */
    @JvmStatic
    fun unsetNoContentView(view: View) {
        view.visibility = View.VISIBLE
    }
}
