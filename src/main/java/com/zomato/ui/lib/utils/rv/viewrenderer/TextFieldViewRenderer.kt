/*
 * Renders TextFieldData items as full-width, wrap-content TextFieldView rows that share the
 * renderer's form interaction and optional input filter. Besides the base binding, rebindView
 * handles partial updates: a TextFieldData payload reapplies the item's field text onto the
 * existing view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.text.InputFilter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldView

class TextFieldViewRenderer(val formFieldInteraction: FormFieldInteraction,
                            val filter: InputFilter? = null,
                            viewType: Int = 1)
    : ViewWidthRenderer<TextFieldData>(TextFieldData::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextFieldData> {
        // A null attribute set and a zero style are passed, as for a view built in code.
        val textFieldView = TextFieldView(parent.context, null, 0, formFieldInteraction, filter)
        textFieldView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder<TextFieldData>(textFieldView, textFieldView)
    }

    override fun rebindView(item: TextFieldData, holder: BaseDataViewHolder<TextFieldData>?,
                            payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // The payload only signals the update. The text applied comes from item, not from the
            // payload, and each such payload reapplies it.
            if (it is TextFieldData) {
                (holder?.itemView as? TextFieldView)?.applyFieldText(item)
            }
        }
    }
}
