/*
 * A tappable pill view that shows a text label and switches between an active look, built from its
 * data's colours, and a fixed inactive look. Each assignment to data redraws the text, the text
 * colour and the rounded border. A click flips isActive through setIsActive, which reassigns data
 * and only then notifies the listener.
 */
package com.library.zomato.ordering.feedback.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

class FeedbackTogglePill @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    currentData: FeedbackTogglePillData = FeedbackTogglePillData(
        activeBgColor = ContextCompat.getColor(ctx, R.color.sushi_red_050),
        activeTextColor = ContextCompat.getColor(ctx, R.color.sushi_grey_900),
        activeBorderColor = ContextCompat.getColor(ctx, R.color.sushi_red_500))
) : FrameLayout(ctx, set, defStyleAttr, defStyleRes) {

    var data: FeedbackTogglePillData = currentData
        set(value) {
            field = value

            textView.bindTextDataWithDefaults(value.text)

            // Only the active look reads the colours carried in data; the inactive look always
            // uses fixed grey and white resources.
            if (value.isActive) {
                textView.setTextColor(value.activeTextColor)
                setRectBackgroundWithDefaults(
                    bgColor = value.activeBgColor,
                    cornerRadius = getDimenPixels(R.dimen.dimen_115, context),
                    strokeColor = value.activeBorderColor,
                    strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)
                )
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.sushi_grey_700))
                setRectBackgroundWithDefaults(
                    bgColor = ContextCompat.getColor(context, R.color.sushi_white),
                    cornerRadius = getDimenPixels(R.dimen.dimen_115, context),
                    strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200),
                    strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)
                )
            }
        }

    /**
     * The setter of data uses this view, but Kotlin runs this initializer before the init block,
     * so the first setter call finds it ready.
     */
    val textView = ZTextView(ctx).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }

        setMarginsFromDimensWithDefaults(end = R.dimen.dimen_10,
            start = R.dimen.dimen_10)
    }

    init {
        addView(textView)
        // Self-assignment makes the setter run once, applying the initial text and colours that
        // the field initializer stored without drawing.
        data = data
        setOnClickListener {
            setIsActive(!data.isActive)
        }
    }

    fun setIsActive(isActive: Boolean) {
        // The copy keeps the text and colours and changes only the flag; the listener runs after
        // the redraw, even when this is called directly rather than by a click.
        data = data.copy(isActive = isActive)
        onToggleListener?.onToggle(data)
    }

    internal var onToggleListener: OnToggleListener? = null

    fun setOnToggleListener(onToggleListener: OnToggleListener) {
        this.onToggleListener = onToggleListener
    }

    interface OnToggleListener {
        fun onToggle(data: FeedbackTogglePillData)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
