/*
 * Creates SeparatorWithTextView rows that fill the parent's width and whose height wraps their
 * content.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.separator.textseparator.SeparatorWithTextView
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData

class SeparatorWithTextViewRenderer : ViewWidthRenderer<ZSeparatorWithTextData>(
    ZSeparatorWithTextData::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZSeparatorWithTextData> {
        val separatorView = SeparatorWithTextView(parent.context)
        separatorView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Unlike most renderers here, the holder gets only the view, with no second argument.
        return BaseDataViewHolder(separatorView)
    }
}
