/*
 * Hosts a single placeholder layout, named by an XML attribute, inside an auto-starting shimmer,
 * and styles the shimmer from fixed values and the theme's background color. The layout is
 * inflated through setShimmerLayout, which can also be called later to swap it for another.
 */
package payments.zomato.ui.android.shimmer

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.library.zomato.ordering.utils.ThemeUtils
import com.library.zomato.ordering.utils.TooltipTrackerHelper
import com.zomato.ui.atomiclib.molecules.ShimmerLayout

class PaymentsShimmerView@JvmOverloads constructor(context: Context, attrs:AttributeSet?=null, defStyle:Int=0): ShimmerLayout(
    context, attrs, defStyle) {

    var layoutView:View? = null
    init {

        val theme : Resources.Theme = context.theme
        val ta = theme.obtainStyledAttributes(attrs, TooltipTrackerHelper.paymentsShimmerAttrs, 0, 0)
        var layoutId = 0
        try {
            layoutId = ta.getResourceId(5, 0)
        } finally {
            ta.recycle()
            // setShimmerLayout runs only after the TypedArray is recycled, and it receives 0 when
            // no layout attribute is given.
            setShimmerLayout(layoutId)
        }

        gradientCenterColorWidth = 0.1f
        maskWidth = 0.5f
        setAutoStart(true)
        setShimmerAnimationDuration(700)
        setBackgroundColor(ThemeUtils.resolveThemeColor(android.R.attr.colorBackground, context))
        shimmerAngle = 0
    }

    /**
     * The inflated view is tagged with its layout id so that the same id can be recognised later.
     * With id 0 and no current view, the check falls back to 0 and returns early, so nothing is
     * inflated.
     */
    fun setShimmerLayout(layoutId: Int) {

        // In case, same layout id is set on shimmer view, do not remove it and re-add again
        if ((layoutView?.tag ?: 0) == layoutId) {
            return
        }

        // Otherwise, remove all the view and clear it
        removeAllViews()

        // Inflate the requested layout
        layoutView = LayoutInflater.from(context).inflate(layoutId, this, false)
        if (layoutView != null) {
            (layoutView as View).tag = layoutId
        }
        // The layout is inflated unattached and then added, so after removeAllViews it is the only
        // child.
        addView(layoutView)
    }



}
