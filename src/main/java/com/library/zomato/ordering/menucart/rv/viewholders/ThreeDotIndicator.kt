/*
 * Draws a three-dot indicator in which the active dot is red and wider and the other dots are grey
 * at the default size. setupTotalIndicatorCount hides the trailing dots for one or two pages and
 * records the count. updateForPosition needs that count for its third-position case, so
 * setupTotalIndicatorCount should be called first. Positions are 1-based, and any position other
 * than 1, 2 or 3 leaves the dots unchanged.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius

class ThreeDotIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val defaultDotSize = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_between)
    private val activeDotWidth = ResourceHelper.getDimensionPixelSize(R.dimen.size_7)
    private val dotBorderWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
    private val activeDotColor = ResourceHelper.getColor(R.color.z_red)
    private val inactiveDotColor = ResourceHelper.getColor(R.color.sushi_grey_300)
    private val firstDot: View?
    private val secondDot: View?
    private val thirdDot: View?
    private var indicatorCount = 1

    init {
        inflate(context, R.layout.promo_indicator, this)

        firstDot = findViewById(R.id.first_dot)
        secondDot = findViewById(R.id.second_dot)
        thirdDot = findViewById(R.id.third_dot)

        // The starting state colors only the first dot as active; the widths stay as the layout
        // defines them until setDotActive runs.
        setSolidBackgroundWithRadius(dotBorderWidth, ResourceHelper.getColor(R.color.z_red), firstDot)
        setSolidBackgroundWithRadius(dotBorderWidth, ResourceHelper.getColor(R.color.sushi_grey_300), secondDot)
        setSolidBackgroundWithRadius(dotBorderWidth, ResourceHelper.getColor(R.color.sushi_grey_300), thirdDot)
    }

    fun updateForPosition(position: Int) {
        when (position) {
            1 -> {
                setDotActive(firstDot, true)
                setDotActive(secondDot, false)
                setDotActive(thirdDot, false)
            }
            2 -> {
                setDotActive(firstDot, false)
                setDotActive(secondDot, true)
                setDotActive(thirdDot, false)
            }
            // With only two dots, position 3 lights the second dot. For example, three pages shown
            // on two dots give 1→first, 2→second, 3→second.
            3 -> {
                setDotActive(firstDot, false)
                if (indicatorCount == 2) {
                    setDotActive(secondDot, true)
                    setDotActive(thirdDot, false)
                } else {
                    setDotActive(secondDot, false)
                    setDotActive(thirdDot, true)
                }
            }
        }
    }

    /**
     * A null dot is skipped. A dot without layout params still gets its color but keeps its size.
     */
    private fun setDotActive(dot: View?, active: Boolean) {
        dot ?: return
        val colorToSet = if (active) activeDotColor else inactiveDotColor
        setSolidBackgroundWithRadius(dotBorderWidth, colorToSet, dot)
        val params = dot.layoutParams ?: return
        val widthToSet = if (active) activeDotWidth else defaultDotSize
        // Layout params are reassigned only when the width changes, which avoids a needless
        // relayout. The height is always set back to the default dot size.
        if (widthToSet != params.width) {
            params.height = defaultDotSize
            params.width = widthToSet
            dot.layoutParams = params
        }
    }

    /**
     * Returns the pixel size used for inactive dots, which is both their width and their height.
     */
    fun getDefaultSize(): Int {
        return defaultDotSize
    }

    /**
     * This only hides dots; no count makes a hidden dot visible again.
     */
    fun setupTotalIndicatorCount(count: Int) {
        when (count) {
            1 -> {
                indicatorCount = 1
                secondDot?.visibility = View.GONE
                thirdDot?.visibility = View.GONE
            }
            2 -> {
                indicatorCount = 2
                thirdDot?.visibility = View.GONE
            }
            else -> {
                indicatorCount = 3
            }
        }
    }
}
