/*
 * Supplies SimpleTextView holders for SimpleTextData rows. It passes only the data class to
 * ViewWidthRenderer and needs no listener.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.rv.SimpleTextView
import com.zomato.ui.lib.utils.rv.data.SimpleTextData

class SimpleTextViewRenderer : ViewWidthRenderer<SimpleTextData>
    (SimpleTextData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<SimpleTextData> {
        // The view is built from the parent's context alone, with no layout params set.
        val textView = SimpleTextView(parent.context)
        return BaseDataViewHolder(textView, textView)
    }
}
