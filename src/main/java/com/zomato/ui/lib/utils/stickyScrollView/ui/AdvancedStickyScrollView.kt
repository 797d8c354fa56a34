package com.zomato.ui.lib.utils.stickyScrollView.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scroll container of the leaderboard screen (fragment_leaderboard). Only its use as a
 * scrolling parent is called; the sticky-header parts of this package are not wired to it.
 */
class AdvancedStickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
