/*
 * Stacks a page indicator above a "current / total" text in a vertical LinearLayout inflated from
 * overflow_indicator_with_count. The text follows currentCount and count, which a caller or a
 * CountScrollListener sets. The colour and config setters pass straight through to the inner
 * indicator. The optional recyclerView and scrollListener are added when the view is attached and
 * removed when it is detached.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.overflowindicator.IndicatorConfig

class ViewPager2OverflowIndicatorWithCount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both setters refresh the text, so count and currentCount can be set in either order.
     */
    var currentCount: Int = 0
        set(value) {
            field = value
            updateCountText()
        }

    var count: Int = 0
        set(value) {
            field = value
            updateCountText()
        }

    var showCountText: Boolean = true
        set(value) {
            field = value
            // Only toggles visibility. A later updateCountText checks showCountText again.
            countText.visibility = if (field) View.VISIBLE else View.GONE
        }

    private val countText: ZTextView
    val indicator: ViewPager2OverflowIndicator
    var recyclerView: RecyclerView? = null
    var scrollListener: CountScrollListener? = null
    /**
     * Last snapped position recorded by CountScrollListener. It stays null until the first scroll
     * event.
     */
    var lastPosition: Int? = null

    init {
        inflate(context, R.layout.overflow_indicator_with_count, this)
        countText = findViewById(R.id.indicator_count)
        indicator = findViewById(R.id.dotsBottomIndicatorWithCount)
        orientation = VERTICAL
    }

    private fun updateCountText() {
        // count must be positive for the modulo below. For example, currentCount 7 with count 5
        // shows "3 / 5", and position 0 shows "1 / 5".
        if (currentCount >= 0 && count > 0 && showCountText) {
            countText.visibility = View.VISIBLE
            countText.text = String.format("%s / %s", currentCount % count + 1, count)
        } else {
            countText.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scrollListener != null && recyclerView != null) {
            recyclerView!!.addOnScrollListener(scrollListener!!)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (scrollListener != null && recyclerView != null) {
            recyclerView!!.removeOnScrollListener(scrollListener!!)
        }
    }

    fun setDefaultIndicatorColor(indicatorColor: Int?) {
        indicator.setDefaultIndicatorColor(indicatorColor)
    }

    fun setIndicatorConfig(indicatorConfig: IndicatorConfig) {
        indicator.setIndicatorConfig(indicatorConfig)
    }

    fun setIndicatorTextColor(textColor: Int?) {
        // A null colour falls back to sushi_color_black.
        countText.setTextColor(textColor ?: ResourceHelper.getColor(R.color.sushi_color_black))
    }

    fun setSelectedIndicatorColor(indicatorColor: Int?) {
        indicator.setSelectedIndicatorColor(indicatorColor)
    }
}
