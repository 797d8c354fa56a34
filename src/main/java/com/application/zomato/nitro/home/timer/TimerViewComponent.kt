/*
 * Two-digit cell of the timer. It inflates a layout holding tens and ones digit views, a subtext
 * label and a separator. Both digit views are clipped to rounded corners by a shared
 * CornerOutlineProvider. A styleable attribute decides whether the separator is shown. setDigits
 * splits a number into its last two decimal digits and rewrites each digit view only when its
 * shown value differs. BaseTimerView drives three of these cells.
 */
package com.application.zomato.nitro.home.timer

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class TimerViewComponent : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.layout_timer_view_component, this, true)
        tensDigitView = findViewById(R.id.first_digit)
        onesDigitView = findViewById(R.id.zero_digit)
        subtextView = findViewById(R.id.subtext)
        separatorView = findViewById(R.id.end_seperator)
        // One provider serves both digit views; clipToOutline makes their backgrounds follow the
        // rounded outline.
        val outlineProvider = CornerOutlineProvider()
        tensDigitView?.outlineProvider = outlineProvider
        tensDigitView?.clipToOutline = true
        onesDigitView?.outlineProvider = outlineProvider
        onesDigitView?.clipToOutline = true
        var showSeperator = true
        // Attribute index 1 of the TimerViewComponent styleable sets separator visibility and
        // defaults to true when unset or when there is no theme.
        context.theme?.obtainStyledAttributes(attrs, R.styleable.TimerViewComponent, 0, 0)?.let {
            showSeperator = it.getBoolean(1, true)
        }
        separatorView?.visibility = if (showSeperator) View.VISIBLE else View.GONE


    }

    @JvmField
    val tensDigitView: TextView?
    @JvmField
    val onesDigitView: TextView?
    @JvmField
    val subtextView: TextView?
    @JvmField
    val separatorView: TextView?

    class CornerOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline always spans the view's current size, with the corner_radius_button
            // radius read on each call.
            outline.setRoundRect(0, 0, view.width, view.height, ResourceHelper.getDimensionPixelSize(R.dimen.corner_radius_button).toFloat())
        }
    }

    fun setDigitBgColor(@ColorInt digitBgColor: Int) {
        onesDigitView?.setBackgroundColor(digitBgColor)
        tensDigitView?.setBackgroundColor(digitBgColor)
    }

    fun setDigitColor(@ColorInt digitColor: Int) {
        onesDigitView?.setTextColor(digitColor)
        tensDigitView?.setTextColor(digitColor)
        separatorView?.setTextColor(digitColor)
    }

    /**
     * Only the last two digits are kept, e.g. 62 gives tens 6 and ones 2, and 125 gives tens 2 and
     * ones 5.
     */
    fun setDigits(digits: Int) {
        val ones = digits % 10
        val tens = digits / 10 % 10

        var currentOnes: Int? = null
        // Empty or non-numeric text throws NumberFormatException, leaving null so the digit is
        // always written on first use.
        try {
            currentOnes = onesDigitView?.text.toString().toInt()
        } catch (e: NumberFormatException) {
        }

        // Text is set only when the shown digit changes, so a tick that leaves a digit unchanged
        // does not rewrite its view.
        if (currentOnes == null || currentOnes != ones) {
            onesDigitView?.text = ones.toString()
        }

        var currentTens: Int? = null
        try {
            currentTens = tensDigitView?.text.toString().toInt()
        } catch (e: NumberFormatException) {
        }

        if (currentTens == null || currentTens != tens) {
            tensDigitView?.text = tens.toString()
        }
    }

    fun setSubtext(subtext: String?) {
        // A null subtext clears the label.
        subtextView?.text = subtext
    }
}
