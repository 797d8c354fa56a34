/*
 * Hides the soft keyboard whenever a touch reaches the fragment's list, while leaving the touch
 * itself unhandled.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.views

import android.content.Context
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

class KeyboardHideTouchListener(val fragment : SearchListingFragment) : RecyclerView.OnItemTouchListener  {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        (fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(rv.windowToken, 0)
        // Returning false lets the list and its items handle the touch as usual; the event only
        // triggers the keyboard hide, which is skipped if the fragment has no activity.
        return false
    }
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
