/*
 * Renders DummyViewData items as a bare View with no layout or content. Binding only defers to the
 * ScalableViewRenderer base.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class DummyViewRenderer : ScalableViewRenderer<DummyViewData, DummyViewRenderer.DummyViewHolder>(DummyViewData::class.java) {
    override fun createViewHolder(parent: ViewGroup) = DummyViewHolder(View(parent.context))
    override fun bindView(item: DummyViewData, holder: DummyViewHolder?) = super.bindView(item, holder)

    /**
     * A holder with no fields, since the empty view has nothing to bind.
     */
    class DummyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
