package com.library.zomato.ordering.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

object ViewGroupUtils {
    /** The direct children of viewGroup, in order. */
    @JvmStatic
    fun getChildren(viewGroup: ViewGroup): List<View> = List(viewGroup.childCount) { viewGroup.getChildAt(it) }

    /** The same as getChildren. */
    @JvmStatic
    fun getChildViews(viewGroup: ViewGroup): List<View> = getChildren(viewGroup)

    /** The laid-out view of adapter position position; it must be on screen. */
    @JvmStatic
    fun getViewAtPosition(recyclerView: RecyclerView, position: Int): View =
        checkNotNull(recyclerView.layoutManager?.findViewByPosition(position))
}
