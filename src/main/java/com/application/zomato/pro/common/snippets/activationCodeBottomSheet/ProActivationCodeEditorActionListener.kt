/*
 * Handles the soft keyboard's Done and Next actions on the activation code field. It clicks the
 * sheet's submit button, then hides the keyboard.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.commons.helpers.KeyboardPaddingHelper

class ProActivationCodeEditorActionListener(
    private val sheet: ProActivationCodeBottomSheet
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        i: Int,
        event: KeyEvent?
    ): Boolean {
        // Any other action returns false, so the text view keeps its default handling. Only Done
        // and Next are consumed.
        if (!(i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT))
            return false

        // Submit runs before the keyboard is hidden. The click is skipped when submitButton is
        // null.
        sheet.submitButton?.performClick()
        KeyboardPaddingHelper.hideKeyboard(sheet.context, sheet.inputField?.getEditText())
        return true
    }
}
