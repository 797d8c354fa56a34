/*
 * Supplies the list with a generic separator view for SnippetConfigSeparatorType items. The view
 * is used as both the item view and its data setter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.snippets.GenericSeparatorView

class SeparatorRenderer2 :
    ViewWidthRenderer<SnippetConfigSeparatorType>(
        SnippetConfigSeparatorType::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SnippetConfigSeparatorType> {
        // No interaction is passed, so the separator has no click handling of its own.
        val view = GenericSeparatorView(parent.context)
        return BaseDataViewHolder(view, view)
    }
}
