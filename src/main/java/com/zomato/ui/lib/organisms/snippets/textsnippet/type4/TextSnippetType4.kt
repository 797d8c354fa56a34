/*
 * A card built on ConstraintLayout that shows a title, two subtitles, a right button, an optional
 * top-right button and a shimmer area beside them. The init block inflates the layout, caches the
 * child views and wires three clicks to the handler: a tap on the card calls bindSnippet, the
 * right button calls clearSnippet and the top-right button calls updateSnippet. setData stores the
 * data, styles the texts, background and padding, and rewires the title's bottom constraint
 * depending on whether there is top-right button data. It then refreshes the shimmer. The shimmer
 * is refreshed again on attach, so a view that is re-attached shows the state of the last data it
 * was given.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import androidx.core.view.doOnPreDraw
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * The interaction handler is nullable and mutable, so it can be set after construction. While it
 * is null, every click is ignored.
 */
class TextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: TextSnippetType4Handler? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<TextSnippetType4Data> {

    /** The local copy of the SnippetType4 Data */
    var snippetData: TextSnippetType4Data? = null

    val res: Resources = context.resources
    val rightButton: ZButton
    val topRightButton: ZButton
    val rightShimmerContainer: FrameLayout
    val subtitle2View: ZTextView
    val subtitleView: ZTextView
    val titleView: ZTextView
    /**
     * Both spacings are read once here and are used only as the default padding when the data has
     * no layoutConfigData.
     */
    var spacingBase: Int
    var spacingExtra: Int

    companion object {
        const val ZERO_VALUE = 0
    }

    init {
        inflate(context, R.layout.layout_text_snippet_type_4, this)
        rightButton = findViewById(R.id.btnRight)
        topRightButton = findViewById(R.id.btnTopRight)
        rightShimmerContainer = findViewById(R.id.rightShimmerContainer)
        subtitle2View = findViewById(R.id.subTitle2View)
        subtitleView = findViewById(R.id.subTitleView)
        titleView = findViewById(R.id.titleView)

        // The card requests full width and wraps its content in height. A parent that adds the
        // view with its own params will replace these.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // The click lambdas read snippetData when the click happens, not when they are created.
        // They always pass the latest data, and they pass null if setData has not yet stored any.
        setOnClickListener {
            interaction?.bindSnippet(snippetData)
        }
        rightButton.setOnClickListener {
            interaction?.clearSnippet(snippetData)
        }
        topRightButton.setOnClickListener{
            interaction?.updateSnippet(snippetData)
        }

        spacingBase = res.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        spacingExtra = res.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    }

    /** Method to handle starting/stopping the Shimmer */
    fun updateShimmerState() {
        // A null startShimmer, or null snippetData, counts as false and hides the container.
        if (snippetData?.startShimmer == true) {
            rightShimmerContainer.visibility = View.VISIBLE
            // Starting the shimmer waits for the next pre-draw pass, after the width set in
            // setData has gone through layout.
            doOnPreDraw {
                ViewStyleUtils.getShimmerHelper(rightShimmerContainer).start()
            }
        } else {
            rightShimmerContainer.visibility = View.GONE
            // Clearing the overlay removes anything drawn on the container's overlay, not just the
            // container's children.
            rightShimmerContainer.overlay.clear()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateShimmerState()
    }

    /** Responsible for setting the snippetData */
    override fun setData(data: TextSnippetType4Data?) {
        // Null input is ignored, so the previous data and everything drawn for it stay in place.
        if (data == null) return
        snippetData = data
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                textSize = 14,
                data = snippetData?.titleData,
                defaultColor = R.color.sushi_black
            )
        )

        titleView.compoundDrawablePadding = getDimenPixels(R.dimen.sushi_spacing_micro, context)

        val subtitleZTextData = ZTextData.create(
            textSize = 14,
            data = snippetData?.subtitleData,
            defaultColor = R.color.sushi_black
        )
        subtitleView.setMarkdownTextDataWithDefaults(subtitleZTextData)

        subtitle2View.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                textSize = 23,
                data = snippetData?.subtitle2Data,
                defaultColor = R.color.sushi_grey_700
            )
        )

        // The shimmer container's width is set to the measured pixel width of the subtitle text,
        // using the subtitle's size type (14 if none) and the okra_medium font. A null or blank
        // subtitle leaves the width as it was.
        subtitleZTextData.text?.takeIf { it.isNotBlank() }?.let {
            rightShimmerContainer.layoutParams.width =
                ZTextView.getTextSizeDimen(subtitleZTextData.type ?: 14)
                    .let { res.getDimensionPixelOffset(it).toFloat() }
                    .let { textSize ->
                        ViewStyleUtils.measureTextBounds(
                            it.toString(),
                            textSize,
                            ResourcesCompat.getFont(context, R.font.okra_medium)
                        ).width()
                    }
        }

        // The background color falls back to white when bgColor is missing or cannot be resolved.
        val resolvedBgColor = context?.resolveColorData(snippetData?.bgColor)
        val bgColor = resolvedBgColor
            ?: ContextCompat.getColor(context, R.color.sushi_white)

        val radius = snippetData?.cornerRadius?.toPixels()
            ?: res.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

        // The stroke color is chosen by a fallback chain: borderColor, then the resolved
        // background color, then white. With no borderColor, the border takes the fill's color.
        val strokeColor = context?.resolveColorData(snippetData?.borderColor)
            ?: resolvedBgColor ?: ContextCompat.getColor(context, R.color.sushi_white)

        val strokeWidth = snippetData?.borderWidth?.toPixels()
            ?: res.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

        setRectBackgroundWithDefaults(
            bgColor,
            radius.toFloat(),
            strokeColor,
            strokeWidth)

        // Without layoutConfigData, the card uses base spacing on the sides and extra spacing on
        // the top and bottom, and the title stretches. With it, padding comes from the data, and
        // the title wraps only when gravity equals Gravity.CENTER exactly. For example,
        // CENTER_HORIZONTAL or a null gravity (read as 0) leaves the title stretched.
        if (snippetData?.layoutConfigData == null) {
            setPadding(spacingBase, spacingExtra, spacingBase, spacingExtra)
            titleView.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        } else {
            setPaddingFromData(snippetData?.layoutConfigData)
            val centered = (snippetData?.layoutConfigData?.gravity ?: 0) == Gravity.CENTER
            if (centered) {
                titleView.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            } else {
                titleView.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            }
        }

        ZButton.setButtonData(rightButton, data.rightButtonData)

        // When top-right data exists, the title's bottom constraint is cleared, so it is no longer
        // tied to the bottom. Otherwise the else branch ties it to the parent's bottom and hides
        // the button.
        snippetData?.topRightButtonData?.let {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.clear(R.id.titleView, ConstraintSet.BOTTOM)
            constraintSet.applyTo(this)
            // The prefix icon size is converted to pixels and written back into the data object. A
            // missing size gets sushi_textsize_500.
            it.prefixIcon?.size = it.prefixIcon?.size?.toPixels() ?: res.getDimensionPixelSize(R.dimen.sushi_textsize_500)
            ZButton.setButtonData(topRightButton, it)
            // The "underlined" type keeps font padding and gets a larger micro bottom padding.
            // Every other type uses femto padding on all four sides with no font padding.
            if (it.type == "underlined") {
                topRightButton.includeFontPadding = true
                topRightButton.setPadding(
                    res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    res.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                )
            } else {
                topRightButton.includeFontPadding = false
                topRightButton.setPadding(
                    res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    res.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                )
            }
        } ?: run {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(R.id.titleView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.applyTo(this)
            topRightButton.visibility = View.GONE
        }
        // The shimmer is refreshed last, so it matches the startShimmer value of the data just
        // set.
        updateShimmerState()
    }
}
