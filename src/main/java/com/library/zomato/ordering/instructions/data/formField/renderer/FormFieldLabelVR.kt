/*
 * Renders TextData items in a recycler by building a LabelSnippet that serves as both the item
 * view and the object receiving bound data.
 */
package com.library.zomato.ordering.instructions.data.formField.renderer

import android.view.ViewGroup
import com.library.zomato.ordering.instructions.data.formField.snippet.LabelSnippet
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class FormFieldLabelVR(
    viewType: Int = 1,
): ViewWidthRenderer<TextData>(
    TextData::class.java,
    viewType,
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextData> {
        return LabelSnippet(parent.context).let {
            // Each label takes the full parent width and wraps its height to the text.
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The snippet is passed twice, as the holder's view and as the DataSetter that gets
            // each bound TextData.
            BaseDataViewHolder(it, it)
        }
    }
}
