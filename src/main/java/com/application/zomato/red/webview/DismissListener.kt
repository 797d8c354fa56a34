/*
 * When the dialog is dismissed, type 0 closes the fragment's window through its close listener, if
 * one is set; any other type reloads the fragment.
 */
package com.application.zomato.red.webview

import android.content.DialogInterface

internal class DismissListener(private val fragment: GoldWebViewFragment, private val type: Int) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        when (type) {
            0 -> fragment.showCloseListener?.closeWindow()
            else -> fragment.reload()
        }
    }
}
