/*
 * Supplies holders for SnippetConfigSeparatorType items. Each is a new
 * SnippetConfigSeparatorTypeView built from the parent's context with no listener or sizing step.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorTypeView

class SnippetConfigSeparatorViewRenderer : ViewWidthRenderer<SnippetConfigSeparatorType>(SnippetConfigSeparatorType::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SnippetConfigSeparatorType> {
        val context = parent.context
        val view = SnippetConfigSeparatorTypeView(context)
        // The one view is passed as both holder arguments, and ViewWidthRenderer is built here
        // without a spanCount.
        return BaseDataViewHolder(view, view)
    }
}
