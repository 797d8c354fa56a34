/*
 * Forwards a view click to the refresh listener held by a loading-error state. The same listener
 * is called whatever the type value, and nothing happens if it is null.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener

class ErrorOverlayClickListener(
    private val errorStateData: LoadingErrorStateData,
    private val type: Int
) : ViewClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                errorStateData.refreshClickListener?.onClick(v)
            }
            else -> {
                errorStateData.refreshClickListener?.onClick(v)
            }
        }
    }
}
