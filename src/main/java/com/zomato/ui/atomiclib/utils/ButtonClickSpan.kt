package com.zomato.ui.atomiclib.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A ClickableSpan implementation that executes a click action when the text is tapped.
 *
 * This class is used to create clickable sections within text views. It wraps a ButtonData
 * and executes its click action when tapped.
 *
 * @property onAction Callback to execute when the span is clicked
 * @property button The button data containing the click action
 * @property removeUnderline Whether to remove the underline from the span
 */
class ButtonClickSpan(private val onAction: (ActionItemData?) -> Unit, val button: ButtonData?,) : ClickableSpan() {

    /**
     * Always true, so the underline is removed from every instance.
     */
    private val removeUnderline = true

    /**
     * Called when the span is clicked.
     * Executes the button's click action through the callback.
     *
     * @param widget The view containing the clickable span
     */
    override fun onClick(widget: View) {
            // A null button passes null to onAction, so the callback must accept a null action.
            onAction(button?.clickAction)
    }

    /**
     * Updates the text paint when the span is drawn.
     * Removes the underline if removeUnderline is true.
     *
     * @param ds The TextPaint to update
     */
    override fun updateDrawState(ds: TextPaint) {
        // super applies the link color and underline first; only the underline is then cleared.
        super.updateDrawState(ds)
        if (removeUnderline) {
            // The link color set by super stays in effect.
            ds.isUnderlineText = false
        }
    }
}
