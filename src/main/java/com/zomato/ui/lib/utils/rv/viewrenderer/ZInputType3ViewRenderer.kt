/*
 * Creates holders for ZInputTextDataType3 rows on top of ViewWidthHolderRenderer, which expects a
 * WindowAwareDataViewHolder back. Each ZInputType3VH view is built with the optional interaction
 * and handed to a CallbackDataViewHolder.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.WindowAwareDataViewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.CallbackDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH

class ZInputType3ViewRenderer(val interaction: ZInputType3VH.Interaction? = null): ViewWidthHolderRenderer<ZInputTextDataType3>(ZInputTextDataType3::class.java) {

    override fun createViewHolder(parent: ViewGroup) : WindowAwareDataViewHolder<ZInputTextDataType3> {
        val view = ZInputType3VH(parent.context, interaction = interaction)
        // The same view is passed as all three constructor arguments.
        return CallbackDataViewHolder(view, view, view)
    }

}
