package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Keeps the RecyclerView's parent in rootView so canScrollHorizontally() can compare the width
 * against that parent's width.
 */
class FlexBoxManager(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private var rootView: View? = null
    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)
        rootView = recyclerView.parent as View
    }

    /**
     * With a horizontal main axis, true only if the width exceeds the parent's width; with no
     * parent kept, the width counts as 0.
     */
    override fun canScrollHorizontally(): Boolean {
        return if (isMainAxisDirectionHorizontal) {
            width > rootView?.width ?: 0
        } else {
            true
        }
    }

}
