/*
 * Renders a blank spacer row: createViewHolder inflates the empty-space layout once per holder,
 * and bindView resizes it to the height carried by EmptySnippetData on every bind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.EmptySnippetData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class EmptySnippetRenderer : ScalableViewRenderer<EmptySnippetData, BaseViewHolder>(EmptySnippetData::class.java) {

    override fun bindView(item: EmptySnippetData, holder: BaseViewHolder?) {
        super.bindView(item, holder)
        holder?.run {
            val height = item.height
            // Only the height is changed. If the view has no layout params, the bind leaves the
            // size as it was; inflating with the parent and attachToRoot false is what gives the
            // view params.
            itemView.layoutParams?.height = height
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_empty_space,
                parent,
                false
            )
        )
    }
}
