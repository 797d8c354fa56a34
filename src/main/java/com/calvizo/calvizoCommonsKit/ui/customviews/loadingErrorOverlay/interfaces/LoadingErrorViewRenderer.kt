/*
 * Contract for a renderer that builds an overlay view, possibly before any state exists, then
 * binds a concrete, non-null state onto it.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.interfaces

import android.content.Context
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData

interface LoadingErrorViewRenderer {
    fun createView(
        context: Context,
        stateData: LoadingErrorStateData?,
    ): View

    fun bindView(
        view: View,
        stateData: LoadingErrorStateData,
    )
}
