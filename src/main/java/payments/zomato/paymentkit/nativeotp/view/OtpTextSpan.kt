package payments.zomato.paymentkit.nativeotp.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R

/**
 * Sets the appended action [text] of the OTP and card messages apart from the message: semibold
 * typeface in [color]. The font is loaded once from [context]; if it can't be loaded the text
 * keeps the view's typeface and only takes the colour.
 */
class OtpTextSpan(private val color: Int, val text: String, context: Context) : MetricAffectingSpan() {

    private val typeface: Typeface? = try {
        ResourcesCompat.getFont(context, R.font.okra_semibold)
    } catch (e: Exception) {
        null
    }

    override fun updateDrawState(tp: TextPaint) {
        apply(tp)
        tp.color = color
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        apply(textPaint)
    }

    private fun apply(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
    }
}
