package com.zomato.sushilib.organisms.stacks.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container of a page that opens over a list and can be collapsed again.
 */
open class PullCollapsiblePageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
