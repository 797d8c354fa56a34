package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Keeps the RecyclerView's parent in rootView so p() can compare n against that parent's width.
 */
class FlexBoxManager(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private var rootView: View? = null
    override fun h0(recyclerView: RecyclerView) {
       L =  (recyclerView.parent) as View?
        rootView = recyclerView.parent as View
    }

    /**
     * When k() holds, true only if n exceeds the parent's width; with no parent kept, the width
     * counts as 0.
     */
    override fun p(): Boolean {
        return if (k()) {
            n > rootView?.width ?: 0
        } else {
            true
        }
    }

}
