/*
 * Renders UniversalOverlayData rows in a NitroOverlayHolder. bindView passes each item to the
 * holder's overlay view. createViewHolder attaches the optional retry listener when the holder is
 * created, so every holder it makes forwards overlay clicks to onRetryClicked.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup

import com.zomato.ui.android.overlay.NitroOverlayHolder
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class UniversalOverlayRenderer(val retryListener: OnRetryClickListener? = null) : ScalableViewRenderer<UniversalOverlayData, NitroOverlayHolder>(UniversalOverlayData::class.java) {

    override fun bindView(item: UniversalOverlayData, holder: NitroOverlayHolder?) {
        super.bindView(item, holder)
        holder?.overlayView?.setItem(item)
    }

    override fun createViewHolder(parent: ViewGroup): NitroOverlayHolder {
        val holder = NitroOverlayHolder(parent.context, 1)
        retryListener?.let {
            // When retryListener is null, no click interface is set, and overlay clicks are not
            // handled here.
            holder.overlayView.setOverlayClickInterface {
                retryListener.onRetryClicked()
            }
        }
        return holder
    }

    interface OnRetryClickListener {
        fun onRetryClicked()
    }
}
