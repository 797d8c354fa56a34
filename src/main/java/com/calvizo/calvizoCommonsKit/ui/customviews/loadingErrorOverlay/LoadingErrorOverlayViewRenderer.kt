/*
 * Lets a RecyclerView adapter render LoadingErrorOverlayDataType items, each in a newly created
 * LoadingErrorOverlay.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class LoadingErrorOverlayViewRenderer : ViewWidthRenderer<LoadingErrorOverlayDataType>(
    LoadingErrorOverlayDataType::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<LoadingErrorOverlayDataType> {
        val overlay = com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay(
            parent.context
        )
        // The same overlay fills both arguments: it is the holder's view and, because it
        // implements DataSetter, it also receives the item data.
        return BaseDataViewHolder(overlay, overlay)
    }
}
