/*
 * Flashes the over-limit style with a haptic tick, then restores the style from the real length
 * once hits stop.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.view.HapticFeedbackConstants
import com.zomato.ui.lib.data.textfield.TextFieldData

class MaxLengthListener(val data: TextFieldData, val owner: TextFieldView) : LimitListener {
    override fun onLimitReached() {
        val view = owner.rootLayout
        // Passing max + 1 forces applyStyle's over-limit colours.
        owner.applyStyle(view, (data.maxTextLength ?: 0) + 1, data.maxTextLength)
        owner.rootLayout?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        with(owner) {
            // Clearing pending posts restarts the owner's 500 ms delay on each hit, and it also
            // drops anything else queued on that handler.
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed(
                {
                    val editTextLength = owner.inputField.editText?.length() ?: 0
                    owner.applyStyle(owner.rootLayout, editTextLength, data.maxTextLength)
                }, debounceDelayMs
            )
        }
    }
}
