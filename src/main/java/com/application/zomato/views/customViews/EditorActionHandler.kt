/*
 * Routes keyboard editor actions to one of three owners chosen by the integer type, casting the
 * untyped target to match. The returned boolean tells the framework whether the action was
 * consumed.
 */
package com.application.zomato.views.customViews

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout

class EditorActionHandler(
    val target: Any,
    val type: Int
) : TextView.OnEditorActionListener {

    /**
     * Type 0 acts only on done and returns false so default handling continues; type 1 hides the
     * keyboard on any action and consumes it; any other type clears focus on done and consumes
     * every action.
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (type) {
            0 -> {
                val o = target as CustomOtpEditText
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    o.onOtpEntryDone()
                }
                false
            }
            1 -> {
                val o = target as LocationSearchFragment
                KeyboardPaddingHelper.hideKeyboard(o.activity)
                true
            }
            else -> {
                val o = target as TagInputLayout
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    o.setFocus(false)
                }
                true
            }
        }
    }
}
