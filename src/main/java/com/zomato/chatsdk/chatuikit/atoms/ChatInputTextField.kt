package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The chat's text input: an EditText with a character limit, separate hint and text colours, and a
 * hint kept on one line.
 */
class ChatInputTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Text longer than the limit is cut when typed or set.
     */
    fun setCharLimit(limit: Int) {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
    }

    fun setPlaceholderTextColor(color: Int) {
        setHintTextColor(color)
    }

    /**
     * A null colour keeps the current text colour.
     */
    fun setInputTextColor(color: Int?) {
        color?.let { setTextColor(it) }
    }

    /**
     * Shows the hint cut with an ellipsis to the field's width, so it never wraps to a second line.
     * The width is read after layout.
     */
    fun setHintTextInOneLine(text: String) {
        hint = text
        post {
            val available = width - totalPaddingLeft - totalPaddingRight
            if (available > 0) {
                hint = TextUtils.ellipsize(text, paint, available.toFloat(), TextUtils.TruncateAt.END)
            }
        }
    }
}
