package com.application.zomato.tabbed.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * The home screen's tab pager. It tells its own listeners (the bottom navigation bar) about
 * adapter swaps and page changes, and moves to expectedPosition once an adapter with enough pages
 * is set or its data changes.
 */
class HomeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    interface OnAdapterChangeListener {
        fun onAdapterChanged(viewPager: HomeViewPager, adapter: PagerAdapter?)
    }

    interface OnPageChangeListener {
        fun onPageSelected(position: Int)

        fun onPageScrollStarted()

        fun onPageScrollEnded()
    }

    /** A hook that maps one value to another, handed to the pager's owners. */
    interface Callback {
        fun apply(input: Any?): Any?
    }

    var adapterChangeListeners: MutableList<OnAdapterChangeListener>? = null
    var pageChangeListeners: MutableList<OnPageChangeListener>? = null

    /** The page to show once the pages are there; -1 for none. */
    var expectedPosition: Int = -1
        set(value) {
            field = value
            moveToExpectedPosition()
        }

    private val dataObserver = object : android.database.DataSetObserver() {
        override fun onChanged() {
            moveToExpectedPosition()
        }
    }

    init {
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                pageChangeListeners?.toList()?.forEach { it.onPageSelected(position) }
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    SCROLL_STATE_DRAGGING -> pageChangeListeners?.toList()?.forEach { it.onPageScrollStarted() }
                    SCROLL_STATE_IDLE -> pageChangeListeners?.toList()?.forEach { it.onPageScrollEnded() }
                }
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        getAdapter()?.unregisterDataSetObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerDataSetObserver(dataObserver)
        adapterChangeListeners?.toList()?.forEach { it.onAdapterChanged(this, adapter) }
        moveToExpectedPosition()
    }

    private fun moveToExpectedPosition() {
        val position = expectedPosition
        val count = getAdapter()?.count ?: 0
        if (position in 0 until count) {
            expectedPosition = -1
            if (currentItem != position) setCurrentItem(position, false)
        }
    }
}
