/*
 * Looks up the list item behind each child view and passes it to applyItemOffsets, so subclasses
 * space items by their data type. It stops early when the child has no adapter position or the
 * adapter is not an MvvmRecyclerAdapter.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter
import com.zomato.android.zcommons.recyclerview.RecyclerItem

abstract class GoldItemDecorationBase : RecyclerView.ItemDecoration() {
    /**
     * This method is final, so every subclass goes through the position and adapter checks.
     */
    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter
        val mvvmAdapter = adapter as? MvvmRecyclerAdapter<*>
        val item = (mvvmAdapter ?: return).items[position]
        applyItemOffsets(item, outRect, view, parent)
    }

    abstract fun applyItemOffsets(item: RecyclerItem, outRect: Rect?, view: View?, parent: RecyclerView?)
}
