/*
 * Creates ZTextViewItemViewHolder rows for EditionZTextViewData from item_res_text_generic.
 * Binding is left to DataBindingViewRenderer, since no bindView is overridden here.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionZTextViewData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder

class EditionZTextViewRenderer(
    var interaction: ZTextViewItemViewHolder.ZTextViewInteractionListener? = null
) : DataBindingViewRenderer<EditionZTextViewData, ZTextViewItemViewHolder>(
    EditionZTextViewData::class.java
) {

    /**
     * interaction is a var read only here, so changing it affects holders created afterwards and
     * not existing ones. A null value is passed on as is.
     */
    override fun createViewHolder(parent: ViewGroup): ZTextViewItemViewHolder {
        return ZTextViewItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_res_text_generic,
                parent,
                false
            ),
            interaction
        )
    }
}
