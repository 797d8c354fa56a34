/*
 * Draws a plain placeholder block for shimmer layouts. Its background colour and corner radius
 * come from the theme's shimmerBackgroundAttrs, and a default colour resource applies when no
 * colour attribute is given.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.sushilib.atoms.views.RoundedView

class ShimmerChildView : View, RoundedView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val styledAttributes =
            context.theme?.obtainStyledAttributes(attrs, AttributeUtils.shimmerBackgroundAttrs, 0, 0)
        // null means "not set", so an explicit white attribute is kept as white.
        var bgColor: Int? = null
        try {
            styledAttributes?.apply {
                if (hasValue(0)) bgColor = getColor(0, Color.WHITE)
                // cornerRadius belongs to RoundedView; a missing index 1 gives 0f, which means
                // square corners.
                cornerRadius = getDimension(1, 0f)
            }
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            styledAttributes?.recycle()
        }
        // The default applies both when the attribute is absent and when the theme returned no
        // styled attributes.
        setBackgroundColor(bgColor ?: resources.getColor(R.color.default_shimmer_child_view_color))
    }
}
