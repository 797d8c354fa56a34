/*
 * Sends the keyboard's Done action to PromoInputView.applyPromo with the bound data and reports it
 * handled; any other action returns false, so the editor's default handling still runs.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class PromoInputEditorListener(
    val view: PromoInputView,
    val data: PromoInputData?
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            view.applyPromo(data)
            true
        } else {
            false
        }
    }

}
