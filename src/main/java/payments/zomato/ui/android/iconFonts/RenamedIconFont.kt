package payments.zomato.ui.android.iconFonts

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.TooltipTrackerHelper
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.ui.atomiclib.utils.getDimenPixels

/**
 * The payments kit's icon-font view. Two attributes (renamedIconFontAttrs): index 0 turns on
 * touch feedback, which dims the icon while pressed, and index 1 draws a shadow under the icon.
 */
class RenamedIconFont @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sushiIconAppearance
) : SushiIconTextView(ctx, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(attrs, TooltipTrackerHelper.renamedIconFontAttrs)
        val feedbackEnabled = typedArray.getBoolean(0, false)
        val shadowEnabled = typedArray.getBoolean(1, false)
        typedArray.recycle()

        if (feedbackEnabled) {
            setOnTouchListener(PressFeedback())
        }
        if (shadowEnabled) {
            setShadowLayer(
                getDimenPixels(R.dimen.icon_font_shadow_radius, context).toFloat(),
                getDimenPixels(R.dimen.icon_font_shadow_dx, context).toFloat(),
                getDimenPixels(R.dimen.icon_font_shadow_dy, context).toFloat(),
                ContextCompat.getColor(context, R.color.text_shadow)
            )
        }
    }

    /** Dims the icon to 0.7 while pressed; release restores it and performs the click. */
    private inner class PressFeedback : OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: android.view.View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> alpha = 0.7f
                MotionEvent.ACTION_UP -> {
                    alpha = 1f
                    performClick()
                }
                MotionEvent.ACTION_CANCEL -> alpha = 1f
            }
            return true
        }
    }
}
