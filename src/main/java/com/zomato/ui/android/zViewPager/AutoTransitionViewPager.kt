package com.zomato.ui.android.zViewPager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Pager whose owner turns its pages on a timer: the owner moves a page only while auto transition
 * is enabled and has not been stopped (a touch stops it).
 */
class AutoTransitionViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    @JvmField
    var isAutoTransitionEnabled = true

    @JvmField
    var hasStoppedAutoTransition = false
}
