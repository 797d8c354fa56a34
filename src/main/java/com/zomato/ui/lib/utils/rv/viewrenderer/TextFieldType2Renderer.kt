/*
 * Creates full-width text field rows for TextFieldType2Data. The form interaction and an optional
 * input filter are passed into each TextFieldType2View, and binding is left to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.text.InputFilter
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.textfield.TextFieldType2View

/**
 * filter may be null and viewType defaults to 1; both are fixed for every view this renderer
 * creates.
 */
class TextFieldType2Renderer(
    private val formFieldInteraction: FormFieldInteraction,
    private val filter: InputFilter? = null,
    viewType: Int = 1
) : ViewWidthRenderer<TextFieldType2Data>(
    TextFieldType2Data::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TextFieldType2Data> {
        val textFieldType2View =
            TextFieldType2View(parent.context, interaction = formFieldInteraction, filter = filter)
        // Layout params are set explicitly to match the parent's width and wrap the content's
        // height; the view is not sized from viewWidth.
        textFieldType2View.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseDataViewHolder(textFieldType2View, textFieldType2View)
    }
}
