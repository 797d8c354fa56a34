/*
 * Creates the view holders for ZV2ResCardData13 rows in a RecyclerView. Each holder wraps a new
 * ZV2ResCardType13 card that is given the renderer's listener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CallbackDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer

class ZV2ResCardType13ViewRenderer(
    private val listener: ZV2ResCardType13.ZV2ResCardType13Interaction?
) : ViewWidthHolderRenderer<ZV2ResCardData13>(ZV2ResCardData13::class.java) {

    override fun createViewHolder(parent: ViewGroup): WindowAwareDataViewHolder<ZV2ResCardData13> {
        val context = parent.context
        val view = ZV2ResCardType13(context, null, 0, listener)
        // The card spans the full width of the parent and takes its height from its content.
        val width = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = width
        return CallbackDataViewHolder(view, view, view)
    }
}
