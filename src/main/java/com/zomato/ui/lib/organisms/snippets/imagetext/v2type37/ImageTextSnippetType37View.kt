/*
 * Renders a horizontal card with a square image on the left, a title and an optional truncated
 * subtitle, and a button on the right. The background is a gradient drawable, a flat rounded
 * rectangle, or nothing. setData stores the item and clears the cached border gradient; each later
 * draw reads that stored item in onDrawForeground to paint a gradient border, reusing the shared
 * path, bounds, paint and corners fields. Clicks on the whole view and on the button go to the
 * interaction, and are dropped when it is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.marginStart

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.drawGradientBorder
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.utils.resizeAppCompatImage

class ImageTextSnippetType37View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    var interaction: V2ImageTextSnippetType37Interaction? = null
) : LinearLayout(context, attrs, defStyle, defStyleRes), DataSetter<V2ImageTextSnippetDataType37> {

    /**
     * Passed only as the aspect ratio to both image calls, so the left image stays square.
     */
    private val density = 1f
    private val leftImage: ZCircularImageView
    private val rightButton: ZButton
    private val titleView: ZTextView
    private val subtitleView: ZTruncatedTextView
    var snippetData: V2ImageTextSnippetDataType37? = null
    private var strokeWidth = 0
    /**
     * Returned by drawGradientBorder and handed back on the next draw; setData sets it to null
     * whenever new data arrives.
     */
    var borderGradient: LinearGradient? = null
    val path = Path()
    val bounds = Rect()
    val paint = Paint().apply { style = Paint.Style.STROKE }
    /**
     * Eight radii, all filled with the single corner radius in setData and passed to
     * drawGradientBorder on each draw.
     */
    val corners = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_37, this)
        leftImage = findViewById(R.id.leftImage)
        rightButton = findViewById(R.id.rightButton)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        strokeWidth = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        orientation = HORIZONTAL
        leftImage.aspectRatio = 1f
        clipChildren = false
        val topBottomPadding = context.resources.getDimensionPixelOffset(R.dimen.dimen_5)
        val leftRightPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding)

        // Fires only when the current data has actionData.
        setOnClickListener {
            snippetData?.actionData?.let {
                interaction?.onV2ImageTextSnippetType37SnippetClicked(it)
            }
        }
    }

    /**
     * Width taken by the image column, which the subtitle cannot use: image width plus its start
     * margin plus base spacing. For example, 54px + 0 + 24px gives 78f.
     */
    private fun getPaddingForSubtitleView(): Float {
        return leftImage.layoutParams.width + 0f +
                leftImage.marginStart +
                getDimenPixels(R.dimen.sushi_spacing_base, context)
    }

    /**
     * Drawn in the foreground pass so the border sits above the children; super runs afterwards,
     * so any foreground drawable paints over the border.
     */
    override fun onDrawForeground(canvas: Canvas) {

        snippetData?.border?.let {
            borderGradient = drawGradientBorder(
                border = it,
                defaultStrokeWidth = strokeWidth,
                corners = corners,
                paint = paint,
                path = path,
                bounds = bounds,
                view = this,
                canvas = canvas,
                gradient = borderGradient
            )
        }
        super.onDrawForeground(canvas)
    }

    override fun setData(data: V2ImageTextSnippetDataType37?) {
        // Null input leaves the previous content and data in place.
        data ?: return
        snippetData = data
        borderGradient = null

        leftImage.resizeAppCompatImage(
            imageData = data.imageData,
            aspectRatio = density,
            defaultDimenRes = R.dimen.dimen_18
        )

        leftImage.loadImageAndToggleVisibilityDefault(
            imageData = data.imageData,
            aspectRatio = density
        )

        titleView.setMarkdownTextDataWithDefaults(
            data =
            ZTextData.Companion.create(
                22,
                data.titleData,
                prefixText = data.titleData?.prefixText,
                suffixText = data.titleData?.suffixText,
                color = R.color.sushi_black,
                maxLines = 2
            )
        )

        // Falls back to START when the alignment string is absent or unrecognised.
        val gravity = getGravityFromString(data.titleData?.alignment) ?: Gravity.START
        titleView.gravity = gravity

        // The subtitle has three cases. Without subtitle data it is hidden. With a truncation
        // limit it is cut to that many lines with a read-more tail that expands on click.
        // Otherwise it shows as plain markdown text.
        data.subtitleData?.let { textData ->
            textData.maxTruncationLineLimit?.toInt()?.let { lines ->
                subtitleView.showFullTextOnClick = true
                subtitleView.tailText = subtitleView.context.getString(R.string.read_more_all_small)
                subtitleView.tailColor =
                    subtitleView.context.resolveColorData(data.subtitleTailTextColor)
                        ?: ContextCompat.getColor(subtitleView.context, R.color.sushi_grey_900)
                // The padding makes truncation measure against the width left after the image
                // column and any extra padding the data asks for.
                subtitleView.truncateByLines(
                    text = textData.text.orEmptyString(),
                    maxLinesAllowed = lines,
                    paddingTotal =
                    getPaddingForSubtitleView() + data.additionalTruncatePadding
                )
                subtitleView.visibility = View.VISIBLE
            } ?: run {
                subtitleView.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        13,
                        textData
                    )
                )
            }
        } ?: run {
            subtitleView.visibility = View.GONE
        }

        ZButton.setButtonData(rightButton, data.rightButton)
        // Sets bottom padding only, zeroing the other three sides.
        rightButton.setPadding(0, 0, 0, context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
        // The listener captures this call's data, so a later setData replaces it.
        rightButton.setOnClickListener {
            interaction?.onV2ImageTextSnippetType37RightButtonClicked(data.rightButton?.clickAction)
        }

        // Priority is the data's own radius, then the border radius, then the default spacing. For
        // example, with no cornerRadius and a border radius of 12, the radius is 12 converted to
        // pixels.
        val cornerRadius =
            data.cornerRadius?.getDensityPixels() ?: data.border?.radius?.getDensityPixels()
            ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

        corners.fill(cornerRadius.toFloat())

        // A gradient takes precedence over snippetBg. The gradient data object is changed in
        // place, so it keeps these values afterwards.
        if (data.gradientColorData != null) {
            data.gradientColorData?.cornerRadius = cornerRadius.toFloat()
            // A null border colour leaves the gradient without a stroke (transparent).
            data.gradientColorData?.strokeColor = data.borderColor
            data.gradientColorData?.strokeWidth = strokeWidth
            background = data.gradientColorData?.getLinearGradientColorDrawable(context)
        } else if (data.snippetBg != null) {
            // A colour that cannot be resolved falls back to transparent, for both fill and
            // stroke.
            val colorInt =
                context.resolveColorData(data.snippetBg)
                    ?: ContextCompat.getColor(context, R.color.color_transparent)
            val strokeColorInt =
                context.resolveColorData(data.borderColor) ?: ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                )
            setRectBackgroundWithDefaults(
                bgColor = colorInt,
                cornerRadius = cornerRadius.toFloat(),
                strokeColor = strokeColorInt,
                strokeWidth = strokeWidth,
            )
        } else {
            // Clears any background left from a previous bind.
            background = null
        }
    }
}
