/*
 * Extends CompoundInputField with setters that restyle its primary text, secondary text and
 * compound button. Every setter uses a safe call, so it does nothing when the matching view is
 * null. reverseLayout is passed straight to the superclass and also kept as a public property.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.zomato.sushilib.molecules.inputfields.CompoundInputField

open class ReverseLayoutInputField @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    defStyleTextInput: Int = 0,
    val reverseLayout: Boolean = false,
    defStyleCheckbox: Int = 0,
) : CompoundInputField(
    ctx,
    attrs,
    defStyleAttr,
    defStyleRes,
    defStyleTextInput,
    reverseLayout,
    defStyleCheckbox
) {
    /**
     * Uses the setTextAppearance overload that takes a Context, which exists on all API levels.
     */
    fun setPrimaryTextAppearance(styleRes: Int) {
        primaryTextView?.setTextAppearance(context, styleRes)
    }

    fun setSecondaryTextAppearance(styleRes: Int) {
        secondaryTextView?.setTextAppearance(context, styleRes)
    }

    fun setCompoundTextAppearance(styleRes: Int) {
        compoundButton?.setTextAppearance(context, styleRes)
    }

    fun setPrimaryTextColor(textColor: Int) {
        primaryTextView?.setTextColor(textColor)
    }

    fun setSecondaryTextColor(textColor: Int) {
        secondaryTextView?.setTextColor(textColor)
    }

    /**
     * The SPANNABLE buffer type lets spans on the shown text be changed after it is set.
     */
    fun setSecondaryTextSpannable(text: CharSequence) {
        secondaryTextView?.setText(text, TextView.BufferType.SPANNABLE)
    }

    fun setCheckBoxGravity(gravity: Int) {
        compoundButton?.setGravity(gravity)
    }

    fun setCompoundButtonTextColor(textColor: Int) {
        compoundButton?.setTextColor(textColor)
    }

    /**
     * Each view keeps its current typeface family and takes the given style, such as
     * Typeface.BOLD, so all three views change together.
     */
    fun setTextViewTypeFace(textStyle: Int) {
        primaryTextView?.setTypeface(primaryTextView?.typeface, textStyle)
        secondaryTextView?.setTypeface(secondaryTextView?.typeface, textStyle)
        compoundButton?.setTypeface(compoundButton?.typeface, textStyle)
    }

    /**
     * Top and bottom padding are set to 0, replacing any vertical padding the view had.
     */
    fun setSecondaryPaddingRelative(start: Int = 0, end: Int = 0) {
        secondaryTextView?.setPaddingRelative(start, 0, end, 0)

    }

    companion object

}
