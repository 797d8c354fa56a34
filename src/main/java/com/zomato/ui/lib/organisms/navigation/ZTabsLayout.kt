/*
 * A tab layout that reports each tab to a TabImpressionListener the first time the tab comes into
 * view. After every layout pass and every scroll, while a listener is set, it walks the children
 * of its first child, the tab strip. It fires onTabImpression for positions that are not yet in
 * impressionSet and whose x falls inside the visible width. It then records each such position, so
 * a position is reported at most once for the life of this view.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.sushilib.organisms.navigation.SushiTabLayout

class ZTabsLayout : SushiTabLayout {
    private var impressionListener: TabImpressionListener? = null
    private val impressionSet: HashSet<Int> by lazy {
        HashSet<Int>()
    }

    constructor(ctx: Context) : this(ctx, null)
    /**
     * Without an explicit style attribute, R.attr.tabStyle is used.
     */
    constructor(ctx: Context, attrs: AttributeSet?) : this(ctx, attrs, R.attr.tabStyle)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(ctx, attrs, defStyleAttr, 0)
    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(ctx, attrs, defStyleAttr, defStyleRes)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        impressionListener?.let {
            val mTabStrip = getChildAt(0) as? ViewGroup
            val childCount = mTabStrip?.childCount ?: 0

            for (i in 0 until childCount) {
                // After layout, a tab counts as visible when its left edge is at or before the
                // view's width. With width 1080, a tab at x 1200 waits until scrolling brings it
                // in.
                mTabStrip?.getChildAt(i)?.takeIf {
                    (impressionSet.contains(i).not() && it.x <= measuredWidth)
                }?.let {
                    impressionListener?.onTabImpression(getTabAt(i))
                    impressionSet.add(i)
                }
            }
        }
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        impressionListener?.let {
            val mTabStrip = getChildAt(0) as? ViewGroup
            val childCount = mTabStrip?.childCount ?: 0

            for (i in 0 until childCount) {
                // While scrolling, the visible right edge is scrollX plus width. With scrollX 300
                // and width 1080, tabs with x up to 1380 are reported.
                mTabStrip?.getChildAt(i)?.takeIf {
                    (impressionSet.contains(i).not() && ((scrollX + measuredWidth) >= it.x))
                }?.let {
                    impressionListener?.onTabImpression(getTabAt(i))
                    impressionSet.add(i)
                }
            }
        }
    }

    /**
     * Tabs are first checked at the next layout or scroll.
     */
    fun setTabImpressionListener(listener: TabImpressionListener) {
        impressionListener = listener
    }

    interface TabImpressionListener {
        fun onTabImpression(tab: TabLayout.Tab?)
    }
}
