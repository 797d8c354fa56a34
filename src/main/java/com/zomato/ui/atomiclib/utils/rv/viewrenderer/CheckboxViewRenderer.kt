/*
 * Renders ZCheckboxSnippetData items with a CheckboxSnippetView built in code and passes it the
 * renderer's optional interaction, which may be null.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.snippets.checkbox.ZCheckboxSnippetData
import com.zomato.ui.atomiclib.snippets.checkbox.CheckboxSnippetView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CheckboxViewRenderer (val interaction: CheckboxSnippetView.CheckboxInteraction? = null) :
    ViewWidthRenderer<ZCheckboxSnippetData>(ZCheckboxSnippetData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZCheckboxSnippetData> {
        val checkboxViewHolder = CheckboxSnippetView(parent.context, interaction = interaction)
        // The same view is passed as both arguments of BaseDataViewHolder, matching the other
        // ViewWidthRenderer subclasses.
        return BaseDataViewHolder(checkboxViewHolder, checkboxViewHolder)
    }
}
