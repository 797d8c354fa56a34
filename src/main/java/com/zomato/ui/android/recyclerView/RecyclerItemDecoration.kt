package com.zomato.ui.android.recyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter

/**
 * Gives each row the spacing its own item asks for: an item that is a [SpacingProvider] sets its
 * four sides. A side given as -2147483647 or Int.MIN_VALUE (the items' "not set") keeps its current
 * offset; other items get no spacing.
 */
class RecyclerItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val provider = (parent.adapter as? BaseItemAdapter<*, *>)?.items?.getOrNull(position) as? SpacingProvider
            ?: return
        provider.getLeftSpacing().takeIf { it > NOT_SET }?.let { outRect.left = it }
        provider.getTopSpacing().takeIf { it > NOT_SET }?.let { outRect.top = it }
        provider.getRightSpacing().takeIf { it > NOT_SET }?.let { outRect.right = it }
        provider.getBottomSpacing().takeIf { it > NOT_SET }?.let { outRect.bottom = it }
    }

    private companion object {
        const val NOT_SET = Int.MIN_VALUE + 1
    }
}
