/*
 * Supplies ZTagLayout5 views for tag layout type 5 data, building one layout per view holder with
 * the optional click listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5

/**
 * View renderer for TagLayoutDataType5 (ZTagLayout5).
 */
class TagLayoutType5ViewRenderer(
    private val interaction: ZTagLayout5.ClickListener? = null,
) : ViewWidthRenderer<TagLayoutDataType5>(TagLayoutDataType5::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TagLayoutDataType5> {
        // A null interaction, which is the constructor default, is passed straight through to the
        // layout.
        val layout = ZTagLayout5(
            context = parent.context,
            interaction = interaction,
        )
        return BaseDataViewHolder(layout, layout)
    }

}
