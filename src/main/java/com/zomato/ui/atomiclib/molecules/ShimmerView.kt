/*
 * Wraps a layout, named by index 5 of shimmerAttrs, in a ShimmerLayout that starts on its own. It
 * sets a 700 ms sweep, a narrow gradient centre, half-width mask, zero angle and the theme
 * background. setShimmerData can later change duration and colour, and setShimmerLayout swaps the
 * wrapped layout.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.library.zomato.ordering.utils.AttributeUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.data.ShimmerData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency

class ShimmerView : ShimmerLayout {

    var layoutView: View? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, AttributeUtils.shimmerAttrs, 0, 0)
        var res = 0
        try {

            // Retrieve the layout id from the XML attributes.
            styledAttributes.apply {
                res = getResourceId(5, 0)
            }

        } finally {
            styledAttributes.recycle()
            // Runs even if reading the attribute throws; res then stays 0.
            setShimmerLayout(res)
        }

        gradientCenterColorWidth = 0.1f
        maskWidth = 0.5f
        setAutoStart(true)
        setShimmerAnimationDuration(700)

        setBackgroundColor(ThemeUtils.resolveThemeColor(android.R.attr.colorBackground, context))

        shimmerAngle = 0
    }

    fun startShimmer() = startShimmerAnimation()

    fun stopShimmer() = stopShimmerAnimation()

    fun setShimmerData(shimmerData: ShimmerData) {
        shimmerData.duration?.let {
            setShimmerAnimationDuration(it.toInt())
        }
        // Drops the theme background colour set in the constructor.
        setBackground(null)
        getColorWithTransparency(context, shimmerData.color)?.let {
            setShimmerColor(it)
        }
    }

    fun setShimmerLayout(layoutId: Int) {
        // The child's tag holds the id it was inflated from; 0 when there is no child yet.
        val currentId = layoutView?.tag ?: 0

        // With no child and id 0, both sides are 0, so nothing is inflated; passing the same id
        // twice keeps the existing child.
        if (currentId != layoutId) {
            removeAllViews()

            layoutView =
                LayoutInflater
                    .from(context)
                    .inflate(layoutId, this, false)
            layoutView?.tag = layoutId
            addView(layoutView)
        }
    }
}
