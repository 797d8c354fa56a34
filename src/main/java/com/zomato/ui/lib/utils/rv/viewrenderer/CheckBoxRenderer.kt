/*
 * Supplies recycler view holders for CheckBoxModel items. Each holder gets a new CheckBoxView that
 * is given the form field interaction passed to this renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxView

class CheckBoxRenderer(
    private val formFieldInteraction: FormFieldInteraction,
    viewWidthFraction: Int = 1
) : ViewWidthRenderer<CheckBoxModel>(CheckBoxModel::class.java, viewWidthFraction) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CheckBoxModel> {
        // The view gets no XML attributes and default style 0. The interaction is fixed at
        // construction, so every holder from this renderer shares the same one.
        val view = CheckBoxView(parent.context, null, 0, formFieldInteraction)
        // Width always matches the parent and height wraps the content, whatever width fraction
        // was passed.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(view, view)
    }
}
