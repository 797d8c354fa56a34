/*
 * Builds a full-width ZDineLoaderView for each loader row. WRAP_CONTENT is only the starting
 * height, because the bound ZDineLoaderData later hands the view its own height.
 */
package com.library.zomato.ordering.dine.commons.snippets.loaderVR

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ZDineLoaderRenderer : ViewWidthRenderer<ZDineLoaderData>(ZDineLoaderData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDineLoaderData> {
        val view = ZDineLoaderView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(view)
    }

}
