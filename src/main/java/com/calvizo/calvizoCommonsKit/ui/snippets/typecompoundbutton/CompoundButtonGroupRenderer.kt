/*
 * Creates one CompoundButtonGroupView per holder and passes the selection listener through. The
 * view also serves as the holder's data setter, and viewWidth goes only to the base class.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CompoundButtonGroupRenderer @JvmOverloads constructor(
    private val listener: CompoundButtonGroupView.OnCompoundButtonSelectionListener?,
    viewWidth: Int = 1
) : ViewWidthRenderer<CompoundButtonGroupSnippetDataType>(CompoundButtonGroupSnippetDataType::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CompoundButtonGroupSnippetDataType> {
        val context = parent.context
        val view = CompoundButtonGroupView(context, listener = listener)
        return BaseDataViewHolder(view, view)
    }

}
