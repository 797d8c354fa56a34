/*
 * Clears the menu tab view model's expanded category ids on each touch event the list offers,
 * returning false so no touch is intercepted.
 */
package com.library.zomato.ordering.menucart.views

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class MenuTabTouchListener(private val fragment: MenuTabFragment): RecyclerView.SimpleOnItemTouchListener() {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        fragment.viewModel?.expandedCategoryIds?.clear()
        return false
    }
}
