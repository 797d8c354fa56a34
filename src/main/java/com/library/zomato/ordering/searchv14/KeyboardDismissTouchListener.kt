/*
 * Hides the soft keyboard on any touch of the view and returns false, so the view still handles
 * the touch normally.
 */
package com.library.zomato.ordering.searchv14

import android.view.MotionEvent
import android.view.View
import com.zomato.commons.helpers.KeyboardPaddingHelper

class KeyboardDismissTouchListener(val target: AutoSuggestionV14Fragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        KeyboardPaddingHelper.hideKeyboardForActivity(target.activity)
        return false
    }
}
