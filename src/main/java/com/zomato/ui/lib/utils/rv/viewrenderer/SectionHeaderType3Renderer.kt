/*
 * Builds rows for SectionHeaderType3 data with a new SectionHeaderType3View per holder. The header
 * takes no interaction, so the renderer needs only the width argument it passes through to
 * ViewWidthRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3View

class SectionHeaderType3Renderer(viewType: Int = 1) :
    ViewWidthRenderer<SectionHeaderType3>(SectionHeaderType3::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SectionHeaderType3> {
        // with(parent) is used only to reach parent.context, and the return inside the block exits
        // createViewHolder.
        with(parent) {
            val view = SectionHeaderType3View(context)
            return BaseDataViewHolder(view, view)
        }
    }
}
