/*
 * Single-method contract for opening a URL in a web view; both arguments are nullable.
 */
package com.daldelia.quickdelivery.base.init

import android.content.Context

interface LinkOpener {

    fun openWebView(
        context: Context?,
        url : String?
    )
}
