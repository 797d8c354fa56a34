/*
 * Turns a retry tap on an error state into a call to that state's refresh listener, doing nothing
 * when none is set.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class ErrorStateRetryListener(
    private val errorStateData: LoadingErrorStateData
) : ViewClickListener {
    override fun onClick(v: View?) {
        errorStateData.refreshClickListener?.onClick(v)
    }
}
