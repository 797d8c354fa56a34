/*
 * Keyboard action handler for the claim fragment's input fields. On Next it focuses the field
 * after focusIndex and puts its cursor at the end, and on Done it clicks the fragment's submit
 * button.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getItemAt

class FieldFocusEditorListener(
    val fragment: GiftCardClaimFragment,
    val fields: ArrayList<ZTextInputField>
) : TextView.OnEditorActionListener {

    var focusIndex = 0

    override fun onEditorAction(view: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                getItemAt(this.focusIndex + 1, this.fields)?.apply {
                    requestFocus()
                    editText.setSelection(getInputText().length)
                }
            }

            EditorInfo.IME_ACTION_DONE -> {
                fragment.submitButton?.performClick()
            }
        }
        // Returning true consumes every editor action, ids other than Next and Done included, so
        // the keyboard's default handling never runs.
        return true
    }
}
