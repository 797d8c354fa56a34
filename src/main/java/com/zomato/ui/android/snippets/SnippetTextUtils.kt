/*
 * Provides text helpers for snippets. One shows formatted text in full, or, when it is longer than
 * 200 characters and a clickable label is given, cuts it to 200 characters plus an ellipsis and
 * attaches a colored clickable span through SpannableTextUtils. The other installs a touch
 * listener that dims the text view while it is pressed and performs the click on release.
 */
package com.zomato.ui.android.snippets

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ColoredClickableSpan
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.atom.ZTextView

class SnippetTextUtils {
    companion object {
        @JvmStatic
        fun bindClickableText(
            textView: ZTextView,
            formattedText: SpannableStringBuilder?,
            clickableText: String,
            clickDispatcher: View.OnClickListener?
        ) {
            // The theme color is read before the emptiness check, so it is fetched even when the
            // method returns early.
            val themeColor = ResourceHelper.getStyledColor(R.attr.themeColor500)
            if (TextUtils.isEmpty(formattedText)) {
                // Null or empty text returns without touching the view, so any previous text
                // stays.
                return
            }
            // Example: 180 characters are shown whole; 201 characters with a non-empty
            // clickableText are cut to 200 and followed by "...", and the rest is dropped from the
            // view.
            if (TextUtils.isEmpty(clickableText) || formattedText!!.length <= 200) {
                textView.text = formattedText
            } else {
                // Without LinkMovementMethod, the clickable span would not receive taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
                val initialText: CharSequence = formattedText.subSequence(0, 200)
                val clickableSpan: ColoredClickableSpan =
                    ColoredClickableSpan(themeColor, clickDispatcher, false)
                val text = SpannableTextUtils.applyStyles(
                    TextUtils.concat(
                        initialText, "..."
                    ), clickableText, clickableSpan
                )
                textView.text = text
            }
        }

        @JvmStatic
        fun applyTouchHandler(textView: TextView) {
            // Replaces any touch listener already set on the view.
            textView.setOnTouchListener(PressAlphaTouchListener(textView))
        }
    }
}

/**
 * Dims the text view to 0.65 alpha while pressed (DOWN, MOVE) and restores it on UP or CANCEL;
 * the click fires on UP, since every event is consumed here.
 */
private class PressAlphaTouchListener(private val button: TextView) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // With a null view, the event is still consumed but the alpha and click are left
        // unchanged.
        if (view != null) {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> button.alpha = 0.65f
                MotionEvent.ACTION_UP -> {
                    button.alpha = 1.0f
                    // The click goes to the view the listener is attached to; through
                    // applyTouchHandler, that is the same TextView that was dimmed.
                    view.performClick()
                }
                MotionEvent.ACTION_CANCEL -> button.alpha = 1.0f
            }
        }
        return true
    }
}
