package com.zomato.sushilib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout

/**
 * Tab layout of the design system. [defStyleRes] is taken for subclasses' constructors;
 * TabLayout itself reads its style from [defStyleAttr].
 */
open class SushiTabLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle,
    defStyleRes: Int = 0
) : TabLayout(ctx, attrs, defStyleAttr)
