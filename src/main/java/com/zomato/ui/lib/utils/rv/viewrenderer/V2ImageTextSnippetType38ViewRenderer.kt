/*
 * Renders V2ImageTextSnippetDataType38 rows as full-width ImageTextSnippetType38View items and
 * toggles their selected look through payloads. rebindView keeps the item's isSelected flag in
 * step with the view's tick icon and overlay tint.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38

class V2ImageTextSnippetType38ViewRenderer(val interaction: ImageTextSnippetType38View.OnSnippetClickListener? = null,
                                           viewType: Int = 1)
    : ViewWidthRenderer<V2ImageTextSnippetDataType38>(V2ImageTextSnippetDataType38::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType38> {
        val view = ImageTextSnippetType38View(parent.context, listener = interaction)
        // The view matches the parent's width and wraps its content's height.
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(view, view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType38,
        holder: BaseDataViewHolder<V2ImageTextSnippetDataType38>?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(item, holder, payloads)
        // Every payload is scanned, so when several BooleanStateValue payloads arrive, the last
        // one sets the final state. Payloads of other types are ignored.
        for (it in payloads) {
            if (it is BooleanState.BooleanStateValue) {
                // Only an exact true selects; false or a null value both deselect.
                val isSelected = it.value == true
                if (isSelected) {
                    // item.isSelected is written even when the holder is null or the cast fails,
                    // so the data keeps the state for the next full bind.
                    item.isSelected = true
                    (holder?.itemView as? ImageTextSnippetType38View)?.run {
                        tickIcon.visibility = View.VISIBLE
                        overlayTintView.visibility = View.VISIBLE
                    }
                } else {
                    item.isSelected = false
                    (holder?.itemView as? ImageTextSnippetType38View)?.run {
                        tickIcon.visibility = View.GONE
                        overlayTintView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
