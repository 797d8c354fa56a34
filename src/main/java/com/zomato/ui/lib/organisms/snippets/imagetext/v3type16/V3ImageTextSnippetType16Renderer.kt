/*
 * Plugs the snippet view into a RecyclerView renderer for V3ImageTextSnippetDataType16, with a
 * configurable span. createViewHolder builds one view per holder and hands each the shared click
 * listener. rebindView handles partial updates: a TitlePayload as the first payload replaces only
 * the title, with no full setData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class V3ImageTextSnippetType16Renderer
@JvmOverloads
constructor(
    val clickListener: V3ImageTextSnippetType16.ButtonClickListener? = null,
    span: Int = 1,
) : ViewWidthRenderer<V3ImageTextSnippetDataType16>(
        V3ImageTextSnippetDataType16::class.java,
        span,
    ) {
    // Payload types for partial rebinds; TitlePayload carries the new title text.
    sealed class Payload2 {
        class TitlePayload(
            val titleTextData: TextData,
        ) : Payload2()
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType16,
        holder: BaseDataViewHolder<V3ImageTextSnippetDataType16>?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(item, holder, payloads)
        // Only the first payload is checked; any other payload, or none, gets just the base
        // rebind.
        when (val payload = getItemAt(0, payloads)) {
            is Payload2.TitlePayload -> {
                // Mutates the given item and writes its new title to the view directly.
                // The style must match setData.
                item.title = payload.titleTextData
                (holder?.dataHelper as? V3ImageTextSnippetType16)?.let {
                    it.titleView.setMarkdownTextDataWithDefaults(
                        data =
                            ZTextData.create(
                                textSize = 37,
                                textData = item.title,
                                textColorResId = com.application.zomato.R.color.sushi_grey_900,
                            ),
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType16> {
        val view = V3ImageTextSnippetType16(parent.context, clickListener = clickListener)
        // The view serves as both the item view and the data helper, which is what lets rebindView
        // cast dataHelper back to the snippet view.
        return BaseDataViewHolder(view, view)
    }
}
