package com.zomato.sushilib.atoms.textviews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.zomato.sushilib.utils.widgets.CompoundDrawableProvider

/**
 * Base text view of the design system. Start and end icons drawn from text go through
 * [CompoundDrawableProvider.CompoundDrawableHelper]; subclasses give their sizes.
 * [defStyleRes] is taken for the subclasses' own attribute reads.
 */
open class SushiTextView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    defStyleRes: Int = 0
) : AppCompatTextView(ctx, attrs, defStyleAttr), CompoundDrawableProvider {

    /** Null lets the helper size the icon from the text size. */
    override val startIconSize: Int?
        get() = null

    override val endIconSize: Int?
        get() = null

    /**
     * Tints the four compound drawables with [color].
     */
    fun setCompoundDrawableColor(@ColorInt color: Int) {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }

    /**
     * Weight 100..900 as in CSS font-weight. Before API 28 only bold (600 and above) or normal
     * can be shown.
     */
    fun setTextFontWeight(weight: Int) {
        typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(typeface, weight, typeface?.isItalic == true)
        } else {
            Typeface.create(typeface, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
