/*
 * Creates the type-4 input text snippet and applies partial updates to it. createViewHolder builds
 * the view with the interaction and the renderer list. rebindView scans the payloads for
 * editable-change events and hands each one to the view in list order.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextEvents
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4

/**
 * The list is declared with an in-projection, so callers can pass renderer lists with a wider
 * element type. It is cast back to a readable list when it is handed to the view.
 */
class InputTextType4Renderer(
    val list: MutableList<in ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>,
    val interaction: ZInputType3VH.Interaction?
) : ViewWidthRenderer<InputTextDataType4>(InputTextDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<InputTextDataType4> {
        val snippet = ZInputTextType4(
            ctx = parent.context,
            interaction = interaction,
            rvRenderers = (list as List<ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>)
        )

        return BaseDataViewHolder(snippet, snippet)
    }

    override fun rebindView(
        item: InputTextDataType4,
        holder: BaseDataViewHolder<InputTextDataType4>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Whatever the variable name suggests, this checks that the holder's item view is a
        // ZInputTextType4. A null holder or any other view type leaves every payload unused.
        val tabularSnippetType2View = holder?.itemView as? ZInputTextType4
        tabularSnippetType2View?.apply {
            payloads.forEach {
                // Payloads of any other type are skipped here.
                if (it is InputTextEvents.EditableChange) {
                    onEditableChange(it)
                }
            }
        }
    }
}
