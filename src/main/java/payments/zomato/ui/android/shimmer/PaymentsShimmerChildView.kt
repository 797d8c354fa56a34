/*
 * A plain view that fills itself with a placeholder color and carries a corner radius, both read
 * from XML attributes.
 */
package payments.zomato.ui.android.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R
import com.zomato.sushilib.atoms.views.CornerRadiusView

class PaymentsShimmerChildView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyle : Int = 0, defStyleRES : Int = 0) : View(context,attrs,defStyle,defStyleRES), CornerRadiusView {

    init {
        val theme = context.theme
        val ta = theme?.obtainStyledAttributes(attrs, R.styleable.PaymentsShimmerChildView, 0, 0)
        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        val shimmerColor = try {
            // null means "no color", so an explicit white is kept as white.
            val readColor = if (ta != null && ta.hasValue(0)) ta.getColor(0,-1) else null
            if (ta != null) {
                // The corner radius comes from index 1 and defaults to 0 when absent.
                cornerRadius = ta.getDimension(1, 0F)
            }
            readColor
        } finally {
            ta?.recycle()
        }

        // The default placeholder color resource is used only when the color attribute was absent.
        val color = shimmerColor ?: resources.getColor(R.color.payments_default_shimmer_child_view_color)
        setBackgroundColor(color)
    }

}
