/*
 * Renders a MultiImageTextSnippetData as a vertical column of rows inside a white card with a
 * stroked, optionally rounded border. Dimensions, colors and the font are resolved once at
 * construction and reused on every bind. setData is the only entry point: it clears the previous
 * children, styles the card, then walks the item list, adding a thin inset divider before each
 * shown row not at list position 0, followed by a horizontal row holding an optional icon and a
 * title.
 */
package payments.zomato.snippets.multiimagetext

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import payments.zomato.bindTextAndColor
import payments.zomato.ui.android.utils.ColorUtils

class MultiImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Default title size in pixels, used when an item has no titleTextSize; it matches the
     * COMPLEX_UNIT_PX unit passed to setTextSize below.
     */
    private val textSizeDefault = context.resources.getDimensionPixelSize(
        R.dimen.sushi_textsize_300
    ).toFloat()
    private val defaultBorderColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val backgroundColor = ContextCompat.getColor(context, R.color.sushi_white)
    private val defaultCornerRadius: Float = resources.getDimensionPixelSize(R.dimen.corner_radius)
        .toFloat()
    private val spacingExtra = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    /**
     * Thickness shared by the card's stroke and by the dividers between rows.
     */
    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    /**
     * Icons are square and reuse the spacingExtra dimension, so an icon's side equals the row's
     * horizontal margin.
     */
    private val imageSize = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    private val typeface = ResourcesCompat.getFont(context, R.font.okra_medium)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun setData(data: MultiImageTextSnippetData) {
        // Clearing first makes each call rebuild from scratch; without it, a second call would
        // append its rows after those of the first call.
        removeAllViews()
        var parsedBorderColor =
            ColorUtils.parseColor(data.borderColor)
        val backgroundColor = backgroundColor
        val cornerRadius = data.cornerRadius ?: defaultCornerRadius
        // A parsed value of 0 is treated as no color and replaced with the grey default; the
        // separator color below follows the same rule.
        if (parsedBorderColor == 0) {
            parsedBorderColor = defaultBorderColor
        }
        val borderWidth = dividerHeight
        val background = AppUtils.createGradientDrawable(0, backgroundColor)
        // Only a positive radius is applied; 0 or a negative value leaves the corners as
        // createGradientDrawable produced them.
        if (cornerRadius > 0) {
            background.cornerRadius = cornerRadius
        }
        background.setStroke(borderWidth, parsedBorderColor)
        setBackground(background)
        data.multiImageTextList?.forEachIndexed { index, imageTextSnippetData ->
            if (imageTextSnippetData.title != null || imageTextSnippetData.imageURL != null) {
                // index is the position in the full list, so the item at position 0 never gets a
                // divider above it and every other shown item does.
                if (index != 0) {
                    var separatorColor =
                        ColorUtils.parseColor(data.separatorColor)
                    View(context).apply {
                        layoutParams = LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dividerHeight
                        ).apply {
                            // The divider is inset by spacingExtra on both sides, so it stops
                            // short of the card's stroke.
                            leftMargin = spacingExtra
                            rightMargin = spacingExtra
                        }
                        if (separatorColor == 0) {
                            separatorColor = defaultBorderColor
                        }
                        setBackgroundColor(separatorColor)
                    }.let {
                        addView(it)
                    }
                }
                val itemView = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    val imageLayoutParams = LayoutParams(imageSize, imageSize).apply {
                        leftMargin = spacingExtra
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    val imageView = ImageView(context).apply {
                        layoutParams = imageLayoutParams
                    }
                    // The icon is added before the title so each row reads icon first, then text.
                    addView(imageView)
                    imageTextSnippetData.imageURL?.let { imageURL ->
                        imageView.loadImageAndToggleVisibilityDefault(
                            ImageData(imageURL),
                            null
                        )
                    } ?: kotlin.run {
                        // With no URL the icon is GONE rather than INVISIBLE, so it takes no space
                        // and the title starts at the row's left edge plus its own margin.
                        imageView.visibility = GONE
                    }
                    val titleTextView = ZTextView(context).apply {
                        layoutParams = LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            leftMargin = spacingExtra
                            rightMargin = spacingExtra
                            topMargin = spacingExtra
                            bottomMargin = spacingExtra
                        }
                        setTypeface(this@MultiImageTextSnippetView.typeface)
                    }
                    addView(titleTextView)
                    titleTextView.bindTextAndColor(
                        imageTextSnippetData.title,
                        imageTextSnippetData.titleColor
                    )
                    // The size is in raw pixels: a titleTextSize of 42f renders at 42 px whatever
                    // the screen density.
                    titleTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        imageTextSnippetData.titleTextSize ?: textSizeDefault
                    )
                }
                addView(itemView)
            }
        }
    }
}
