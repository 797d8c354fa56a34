package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Home screen badge that shows a number of items (read from the name): a count above 0 is shown as
 * text, 0 or less hides the badge.
 */
class ItemCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setNumberOfItems(count: Int) {
        text = count.toString()
        visibility = if (count > 0) VISIBLE else GONE
    }
}
