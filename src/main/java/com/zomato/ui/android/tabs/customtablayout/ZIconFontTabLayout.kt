/*
 * A TabLayout whose tabs are text views filled with titles from a TabData.TabDataProvider, which
 * the attached ViewPager's adapter must implement. setupWithViewPager records the pager and
 * provider and moves the adapter-change listener to the new pager. It then lets TabLayout populate
 * the tabs, which calls addTab once for each position. The listener swaps the provider whenever
 * the pager's adapter is replaced. drawnState becomes true after any draw with children, so
 * observers can wait until the tabs are on screen.
 */
package com.zomato.ui.android.tabs.customtablayout

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.AppStyleableHolder
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy.TabData

class ZIconFontTabLayout : TabLayout {

    /**
     * This class only ever sets it to true, and it does so through value, which requires the main
     * thread.
     */
    val drawnState: MutableLiveData<Boolean> = MutableLiveData()
    var tabStartMargin = 0
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.tabStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            AppStyleableHolder.firstItemMarginAttrs, 0, 0)
        try {
            // Index 0 reads the first attribute in firstItemMarginAttrs, and a missing attribute
            // gives a first-tab margin of 0.
            tabStartMargin = typedArray.getDimensionPixelSize(0, 0)
        } finally {
            typedArray.recycle()
        }

    }

    var viewPager: ViewPager? = null
    var tabDataAdapter: TabData.TabDataProvider? = null
    private val pageAdapterChangeListener = PageAdapterChangeListener()

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (childCount > 0) {
            drawnState.value = (true)
        }
    }

    public override fun setupWithViewPager(pager: ViewPager?) {
        // The old pager is detached first, so this method keeps the listener on only one pager.
        viewPager?.removeOnAdapterChangeListener(pageAdapterChangeListener)
        viewPager = pager
        if (pager?.adapter != null) {
            // A null adapter passes without a check and leaves the previous provider in place
            // until the listener sees a new adapter.
            if (pager.adapter !is TabData.TabDataProvider) {
                throw RuntimeException("Adapter must implement ${TabData.TabDataProvider::class.java.name}")
            }
            tabDataAdapter = pager.adapter as? TabData.TabDataProvider
        }

        viewPager?.addOnAdapterChangeListener(pageAdapterChangeListener)
        // With autoRefresh false, TabLayout does not rebuild the tabs on notifyDataSetChanged,
        // only when the adapter is replaced.
        setupWithViewPager(pager, false)
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        // With no provider, tabData is null and the title falls back to an empty string.
        val tabData = tabDataAdapter?.getTabData(position)
        val inflater = LayoutInflater.from(context)
        val tabView = inflater.inflate(R.layout.iconfont_tab, null, false)

        val tabTitle = tabView as? ZTextView
        tabTitle?.text = tabData?.title ?: ""

        TextUtils.isEmpty(tabData?.icon)
        tabTitle?.setCompoundDrawables(null, null, null, null)
        tab.setCustomView(tabTitle)
        super.addTab(tab, position, setSelected)

        // The tab's parent is the shared tab strip, so every addTab clears its padding and resets
        // its end margin, and only position 0 sets the start margin.
        val tabStrip = tab.view.parent as? LinearLayout
        tabStrip?.setPadding(0, 0, 0, 0)
        val layoutParams = tabStrip?.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.marginEnd = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_16)
        if(position == 0)
            layoutParams?.marginStart = tabStartMargin

    }

    inner class PageAdapterChangeListener : ViewPager.OnAdapterChangeListener {
        /**
         * Changes on other pagers are ignored, and a replacement adapter without the interface,
         * including null, throws.
         */
        override fun onAdapterChanged(pager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            if (viewPager == pager) {
                if (newAdapter is TabData.TabDataProvider) {
                    tabDataAdapter = newAdapter
                } else {
                    throw RuntimeException("Adapter must implement ${TabData.TabDataProvider::class.java.name}")
                }
            }
        }
    }
}
