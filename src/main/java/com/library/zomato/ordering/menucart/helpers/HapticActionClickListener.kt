/*
 * Click listener built on DebouncedClickListener with a 300 ms value. Each debounced click plays a
 * virtual-key haptic that ignores the global haptic setting, then calls the ActionCallback.
 */
package com.library.zomato.ordering.menucart.helpers

import android.view.HapticFeedbackConstants
import android.view.View

import com.zomato.ui.atomiclib.utils.DebouncedClickListener

class HapticActionClickListener(private val listener: ActionCallback): DebouncedClickListener(300L) {
    override fun onDebouncedClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        listener.onAction()
    }
}
