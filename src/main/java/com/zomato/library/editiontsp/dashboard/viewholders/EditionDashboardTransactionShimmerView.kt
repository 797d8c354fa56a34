/*
 * Shows a loading placeholder made of six full-width shimmer bars stacked in a vertical
 * LinearLayout inside a ShimmerView. Each bar is sushi_spacing_extra tall with sushi_spacing_base
 * above it, and the last bar also has that spacing below it. Nothing here starts the animation;
 * shimmerView is public so the owner can control it.
 */
package com.zomato.library.editiontsp.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView

class EditionDashboardTransactionShimmerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Exposed so callers can start or stop the animation, which this class never does itself.
    val shimmerView: ShimmerView

    init {
        shimmerView = ShimmerView(context)
        var container: LinearLayout
        container = LinearLayout(context)
        var shimmerColumnOne  =  ShimmerChildView(context)
        var shimmerColumnTwo = ShimmerChildView(context)
        var shimmerColumnThree = ShimmerChildView(context)
        var shimmerColumnFour = ShimmerChildView(context)
        var shimmerColumnFive = ShimmerChildView(context)
        var shimmerColumnSix = ShimmerChildView(context)

        // spacing is used for the gaps between bars and shimmerHeight for the height of each bar.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        val shimmerHeight = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

        // Shimmer view
        container.orientation = LinearLayout.VERTICAL
        addView(shimmerView)
        shimmerView.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        shimmerView.addView(container)

        container.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The total content height is 6 bars plus 7 gaps. With 24 px bars and 16 px spacing that
        // is 6 * 24 + 7 * 16 = 256 px.
        container.addView(shimmerColumnOne)
        shimmerColumnOne.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, shimmerHeight).apply {
            topMargin = spacing
        }

        container.addView(shimmerColumnTwo)
        shimmerColumnTwo.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, shimmerHeight).apply {
            topMargin = spacing
        }

        container.addView(shimmerColumnThree)
        shimmerColumnThree.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, shimmerHeight).apply {
            topMargin = spacing
        }

        container.addView(shimmerColumnFour)
        shimmerColumnFour.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, shimmerHeight).apply {
            topMargin = spacing
        }

        container.addView(shimmerColumnFive)
        shimmerColumnFive.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, shimmerHeight).apply {
            topMargin = spacing
        }

        container.addView(shimmerColumnSix)
        // Only the sixth bar adds a bottom margin, which closes the stack with one gap below it.
        shimmerColumnSix.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, shimmerHeight).apply {
            topMargin = spacing
            bottomMargin = spacing
        }
    }
}
