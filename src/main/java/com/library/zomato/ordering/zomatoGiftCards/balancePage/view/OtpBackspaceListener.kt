/*
 * Handles the delete key for one OTP box. On key-down it empties the box at index, moves focus
 * back one box and consumes the event; key-up and other keys fall through.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.view.KeyEvent
import android.view.View
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getItemAt

class OtpBackspaceListener(private val fragment: GiftCardClaimFragment, private val fields: ArrayList<ZTextInputField>) : View.OnKeyListener {

    var index = 0

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_DEL) {

            if (event != null && event.action == KeyEvent.ACTION_DOWN) {

                val field: ZTextInputField? = getItemAt(index, fields)

                val text = field?.getInputText()

                if (field != null && text != null && text.isNotBlank()) {
                    // isExpanded is raised around the clear so that
                    // OtpTextWatcher.afterTextChanged returns early and does not move focus
                    // itself.
                    fragment.isExpanded = true

                    field.getEditText().setText("")

                    fragment.isExpanded = false

                }

                // Example: at index 2 holding "A", the box is cleared and box 1 gets focus with
                // the cursor at its end. At index 0 the focus stays put.
                if (index != 0) {
                    val prevField: ZTextInputField? = getItemAt(index - 1, fields)
                    prevField?.run {
                        requestFocus()
                        getEditText().setSelection(getInputText()!!.length)
                    }
                }

                return true
            }

        }

        return false
    }

}
