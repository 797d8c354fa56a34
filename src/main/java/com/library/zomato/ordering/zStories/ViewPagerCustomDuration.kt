package com.library.zomato.ordering.zStories

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

class ViewPagerCustomDuration : ViewPager {

    @JvmField
    var scroller: ZStoryScroller? = null

    constructor(context: Context?) : super(context!!) {
        initScroller()
    }

    // Replaces the pager's internal scroller through reflection so the scroll duration can be scaled
    fun initScroller() {
        try {
            // ViewPager's private scroller and its static interpolator. Any failure here leaves scroller null.
            val scrollerField: Field? = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField?.run {

                isAccessible = true
                val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
                interpolatorField.let {
                    it.isAccessible = true

                    // get(null) reads a static field, so this works only while that field is
                    // static.
                    val interpolator = it.get(null) as Interpolator
                    scroller = ZStoryScroller(context, interpolator)

                    scrollerField?.set(this@ViewPagerCustomDuration, scroller)
                }
            }
        } catch (e: Exception) {
            // The default scroller stays in place when the fields cannot be accessed
        }
    }

    fun setScrollDurationFactor(scrollFactor: Double) {
        // Call only after initScroller succeeded. A null scroller makes !! throw a
        // NullPointerException.
        scroller!!.normalSpeedFactor = scrollFactor
    }


    /**
     * A null context throws here before initScroller runs.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initScroller()
    }

}
