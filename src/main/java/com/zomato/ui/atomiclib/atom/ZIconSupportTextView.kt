/*
 * Text view whose every setText call passes through IconTextFormatter.applyIconSpans, using the
 * icon texts, colors and sizes last given to setIconText plus the caps flag, current text size and
 * color. All-caps is kept as a flag for the formatter, and the platform caps transformation is
 * kept off.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.IconTextFormatter

/**
 *  This class allows the usage of icons inside the text view
 */

class ZIconSupportTextView @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ZTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    private var iconTexts: Array<out String>? = null
    private var iconColors: IntArray? = null
    private var iconSizes: FloatArray? = null
    private var allCapsEnabled = false

    init {

        // A style-applied caps transformation is swapped for the flag, so caps reach the formatter
        // instead of the transformation.
        if (transformationMethod?.javaClass?.simpleName == "AllCapsTransformationMethod") {
            super.setAllCaps(false)
            allCapsEnabled = true
        }

    }

    fun setIconText(text: CharSequence, iconTexts: Array<out String>?, iconColors: IntArray?,
                    iconSizes: FloatArray?) {
        // Stored before formatting so later plain setText calls reuse the same icon settings.
        this.iconTexts = iconTexts
        this.iconColors = iconColors
        this.iconSizes = iconSizes

        val strippedText = IconTextFormatter.applyIconSpans(context, text, iconTexts, iconColors, iconSizes, allCapsEnabled, textSize, currentTextColor)

        super.setText(strippedText, TextView.BufferType.SPANNABLE)
    }

    override fun setAllCaps(allCaps: Boolean) {
        allCapsEnabled = allCaps
        super.setAllCaps(false)
    }

    override fun setText(charSequence: CharSequence?, type: TextView.BufferType?) {
        var strippedText: CharSequence? = null
        // Null text skips the formatter and is passed on as null.
        if (charSequence != null)
            strippedText = IconTextFormatter.applyIconSpans(context, charSequence, iconTexts, iconColors, iconSizes, allCapsEnabled, textSize, currentTextColor)

        super.setText(strippedText, type)
    }


}
