package com.zomato.android.zcommons.scrollView

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Scroll container of the booking forms; its callers use it as a plain ScrollView (hit rects and
 * smooth scrolling to a field).
 */
open class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)
