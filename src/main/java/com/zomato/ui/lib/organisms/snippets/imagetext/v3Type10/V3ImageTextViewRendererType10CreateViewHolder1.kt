package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import kotlin.jvm.internal.Lambda

// Supplies the view holder's current item position on demand.
internal class V3ImageTextViewRendererType10CreateViewHolder1(
    val viewHolder: V3ImageTextViewHolderType10
) : Lambda<Int?>(0), () -> Int? {

    /**
     * Position is read on every call, never cached, and may be null.
     */
    override fun invoke(): Int? {
        return viewHolder.adapterPosition
    }
}
