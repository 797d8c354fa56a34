/*
 * Draws a TooltipSnippetType1Data as a styled box with a triangle pointer and can shake it
 * sideways once. The init block inflates the layout and looks up the triangle, title and
 * container. setData then styles each of them and uses resource defaults for any field that is
 * missing. A tap on the whole view passes the current snippetData to the listener given to the
 * constructor.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.snippets.ZTriangle

class TooltipSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
    listener: TooltipClickListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSetter<TooltipSnippetType1Data> {

    /**
     * Gets the bound data when the view is tapped.
     */
    interface TooltipClickListener {
        fun onTooltipSnippetType1Clicked(snippetData: TooltipSnippetType1Data?)
    }

    /**
     * Holds the last value given to setData, including null. The click handler and the styling
     * code read it.
     */
    var snippetData: TooltipSnippetType1Data? = null
    private var animator: ObjectAnimator? = null
    private var triangle: ZTriangle? = null
    private var titleView: ZTextView? = null
    private var container: View? = null

    init {
        inflate(context, R.layout.layout_tooltip_snippet_type_1, this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        orientation = VERTICAL
        triangle = findViewById(R.id.tooltip)
        titleView = findViewById(com.appsflyer.R.id.title)
        container = findViewById(R.id.container)
        // snippetData is read at tap time, so a tap before data is set, or after null, does
        // nothing.
        setOnClickListener {
            snippetData?.let { listener?.onTooltipSnippetType1Clicked(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If a later setData has animation enabled, it builds a fresh animator.
        animator = null
    }

    override fun setData(data: TooltipSnippetType1Data?) {
        // It is stored before the null check so that a null rebind also clears what a click
        // forwards.
        snippetData = data
        if (data == null) return

        // The title uses grey 600 when the data gives no text colour.
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                23,
                data.titleData,
                defaultTextColor = R.color.sushi_grey_600
            )
        )

        // The triangle and container use the same resolved colour, so the pointer matches the box.
        // Grey 700 is used when bgColor is absent or does not resolve.
        triangle?.setColor(
            context.resolveColorData(snippetData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_700)
        )

        container?.setRectBackgroundWithDefaults(
            bgColor = context.resolveColorData(snippetData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_700),
            cornerRadius = snippetData?.cornerRadius
                ?.toPixels()
                ?.toFloat()
                ?: context.resources.getDimension(R.dimen.sushi_spacing_macro),
            strokeWidth = snippetData?.snippetBorder?.width
                ?.getDensityPixels()
                ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            strokeColor = run {
                // The stroke colour is the first border colour, then the background colour, then
                // white. A border with an empty colors list falls through to bgColor.
                snippetData
                    ?.snippetBorder
                    ?.colors
                    ?.firstOrNull()
                    ?.let { context.resolveColorData(it) }
                    ?.run {
                        this
                    }
                    ?: run {
                        context.resolveColorData(snippetData?.bgColor)
                            ?.run {
                                this
                            }
                    }
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
            }
        )

        // The shake runs only when shouldAnimate is true and this data object has not animated
        // yet.
        if (snippetData?.shouldAnimate == true && snippetData?.hasAnimatedView == false) {
            if (animator == null) {
                // The single target value animates translationX from its current value toward -16.
                // CycleInterpolator(2F) runs the curve twice in 500 ms and ends where it started.
                animator = ObjectAnimator
                    .ofFloat(
                        this,
                        TRANSLATION_X,
                        -16f
                    )
                    .apply {
                        duration = 500L
                        interpolator = CycleInterpolator(2F)
                    }
            }

            // Cancelling first makes a shake that is already running restart from the beginning.
            animator?.cancel()
            animator?.start()
            // The flag is kept on the model, so binding the same object again skips the shake.
            snippetData?.hasAnimatedView = true
        }
    }

    companion object {
        /**
         * Used as defStyleAttr, where 0 means no default style attribute.
         */
        const val defaultValue = 0
    }
}
