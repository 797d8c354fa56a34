/*
 * Inflates item_res_text_generic into a ZTextViewItemViewHolder wired to an optional listener.
 * After each base bind, it sets the card width from this renderer's own viewWidth.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.setCardWidth
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder

/**
 * interaction is a var read only when a holder is created, so changing it affects only holders
 * created afterwards. viewWidth is this class's own constructor field.
 */
class ZTextViewItemRenderer(
    var interaction: ZTextViewItemViewHolder.ZTextViewInteractionListener? = null,
    private val viewWidth: Int = 1
) : DataBindingViewRenderer<ZTextViewItemRendererData, ZTextViewItemViewHolder>(
    ZTextViewItemRendererData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): ZTextViewItemViewHolder {

        // attachToRoot is false, so the parent supplies layout params but the RecyclerView
        // attaches the row itself.
        return ZTextViewItemViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_res_text_generic, parent, false),
            listener = interaction
        )
    }

    /**
     * Sized like a ViewWidthRenderer item: viewWidth (default 1) sets the card width.
     */
    override fun bindView(item: ZTextViewItemRendererData, holder: ZTextViewItemViewHolder?) {
        super.bindView(item, holder)
        setCardWidth(item, holder, viewWidth)
    }
}
