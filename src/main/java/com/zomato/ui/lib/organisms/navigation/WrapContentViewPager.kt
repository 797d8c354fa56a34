/*
 * A ViewPager whose height wraps its tallest page instead of filling the parent. onMeasure first
 * makes ViewPager build its page children, then measures each child at the pager's width minus
 * horizontal padding and keeps the greatest height. It starts from the height remembered from the
 * previous pass, so the pager only grows or stays the same. setAdapter attaches an observer that
 * raises dataChangedFlag. The next measure then starts from zero and can shrink to the new
 * content.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.math.max

open class WrapContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var dataObserver: DataSetObserver
    /**
     * Content height without padding from the previous pass, used as the starting value of the
     * next pass.
     */
    private var lastMeasuredHeight: Int = 0
    internal var dataChangedFlag: Boolean = false
    private var populateMethod: Method? = null
    private var decorField: Field? = null

    init {
        this.dataObserver = object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                // Raised on every adapter change notification, then consumed and cleared by the
                // next onMeasure.
                this@WrapContentViewPager.dataChangedFlag = true
            }
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val yExact = MeasureSpec.getSize(heightMeasureSpec)
        var heightSpec = this.lastMeasuredHeight
        if (this.dataChangedFlag) {
            this.dataChangedFlag = false
            heightSpec = 0
        }
        val myWidth = MeasureSpec.getSize(widthMeasureSpec) - this.paddingStart - this.paddingEnd
        val renderersWidthSpec = MeasureSpec.makeMeasureSpec(myWidth, MeasureSpec.getMode(widthMeasureSpec))
        // When the parent limits height, children get an AT_MOST bound of the parent size minus
        // vertical padding, e.g. 500 with 10 + 10 padding gives 480. In UNSPECIFIED mode children
        // are measured without limit.
        val renderersHeightSpec = if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.EXACTLY) {
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        } else {
            MeasureSpec.makeMeasureSpec(max(0, yExact - this.paddingTop - this.paddingBottom), MeasureSpec.AT_MOST)
        }
        // A private ViewPager method, looked up once by reflection, runs before the children are measured
        if (this.populateMethod == null) {
            try {
                val method = ViewPager::class.java.getDeclaredMethod("populate")
                this.populateMethod = method
                method.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            // populate adds the current pages as children before the loop measures them. If the
            // lookup failed, populateMethod stays null, the call is skipped, the lookup is retried
            // on the next measure, and only children that already exist are measured.
            populateMethod?.invoke(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var bestHeight = heightSpec
        val childCount = this.childCount
        for (i in 0 until childCount) {
            val child = this.getChildAt(i)
            child?.measure(renderersWidthSpec, renderersHeightSpec)
            val layoutParams = (if (child == null) null else child.layoutParams) as? ViewPager.LayoutParams
            // A private flag of the child's layout params is cleared through reflection
            if (this.decorField == null) {
                try {
                    val field = ViewPager.LayoutParams::class.java.getDeclaredField("isDecor")
                    decorField = field
                    field?.isAccessible = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            try {
                // Marks each child's params as not a decor view. The field is looked up once, and
                // any failure is printed while measuring goes on.
                decorField?.set(layoutParams, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val childHeight = child?.measuredHeight ?: 0
            if (childHeight > bestHeight) {
                bestHeight = childHeight
            }
        }
        var height: Int
        // EXACTLY takes the parent size and UNSPECIFIED takes the tallest child plus padding.
        // AT_MOST takes that same sum capped at the parent size, e.g. best 350 + 20 padding
        // against 300 gives 300.
        if (heightMode != MeasureSpec.AT_MOST) {
            height = if (heightMode == MeasureSpec.EXACTLY) yExact else bestHeight + this.paddingTop + this.paddingBottom
        } else if (bestHeight + this.paddingTop + this.paddingBottom > yExact) {
            height = yExact
        } else {
            height = bestHeight + this.paddingTop + this.paddingBottom
        }
        // Padding is removed and the value clamped at zero, so the next pass compares it directly
        // with child heights.
        this.lastMeasuredHeight = max(0, height - this.paddingTop - this.paddingBottom)
        this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    public override fun setAdapter(adapter: PagerAdapter?) {
        val currentAdapter = this.adapter
        if (currentAdapter != null) {
            // The old adapter is detached so its changes stop raising the flag, and only a
            // non-null new adapter is observed.
            currentAdapter.unregisterDataSetObserver(this.dataObserver)
        }
        super.setAdapter(adapter)
        adapter?.registerDataSetObserver(this.dataObserver)
    }
}
