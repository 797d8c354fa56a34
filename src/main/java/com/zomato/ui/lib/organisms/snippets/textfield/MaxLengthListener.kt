package com.zomato.ui.lib.organisms.snippets.textfield

import android.view.HapticFeedbackConstants
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable
import com.zomato.ui.lib.data.textfield.TextFieldData

class MaxLengthListener(val data: TextFieldData, val owner: TextFieldView) : LimitListener {
    override fun onLimitReached() {
        val view = owner.rootLayout
        // A length of maxTextLength + 1 forces the over-limit border and counter colour. A null
        // limit keeps the grey style.
        owner.applyStyle(view, (data.maxTextLength ?: 0) + 1, data.maxTextLength)
        owner.rootLayout?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        with(owner) {
            // Clearing pending callbacks first means repeated hits leave one runnable, run
            // debounceDelayMs after the last hit.
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed(
                SwitchingRunnable(
                    owner, 17, data
                ), debounceDelayMs
            )
        }
    }
}
