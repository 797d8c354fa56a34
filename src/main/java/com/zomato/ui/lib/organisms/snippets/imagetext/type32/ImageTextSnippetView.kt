/*
 * Shows one ImageTextSnippetDataType32 as a card. Construction inflates the layout and looks up
 * the child views, and setData then binds the text, image, buttons, icon and card styling. Click
 * listeners read currentData at click time and forward it to the optional interaction; nothing
 * happens when either one is null. Card styling takes one of three paths, chosen by cardUIData and
 * the two colors, and each path resets padding and background.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type32

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildPriceTextWithDefaults
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.utils.ViewStyleUtils
import kotlin.math.roundToInt

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextSnippetInteraction? = null
) : CardView(ctx, attrs, defStyleAttr), DataSetter<ImageTextSnippetDataType32> {

    /**
     * Pixel sizes are resolved once at construction. pageSideSpacing pads all four sides on the
     * cardUIData path, and femtoSpacing sets elevation and radius on the other paths.
     */
    private val pageSideSpacing = getDimenPixels(R.dimen.sushi_spacing_page_side, context)
    private val femtoSpacing = getDimenPixels(R.dimen.sushi_spacing_femto, context)
    /**
     * Captured before any setData call, so the cardUIData path can restore the card's own
     * background after another path replaced it with a rect drawable or null.
     */
    private val cardBackgroundDrawable = background
    private val bottomButtonView: ZButton
    private val bottomRightButtonView: ZButton
    private val imageView: ZRoundedImageView
    private val imageContainer: FrameLayout
    private val subtitleView: ZTextView
    private val titleView: ZTextView
    private val ivRightIcon: ZIconFontTextView

    /**
     * Set before the null check in setData, so binding null leaves the click listeners nothing to
     * forward.
     */
    var currentData: ImageTextSnippetDataType32? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_32, this)
        bottomButtonView = findViewById(R.id.bottomButton)
        bottomRightButtonView = findViewById(R.id.bottomRightButton)
        imageView = findViewById(R.id.image)
        imageContainer = findViewById(R.id.image_container)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        // Listeners are attached once and look up currentData when clicked, so rebinding to new
        // data needs no new listeners.
        bottomButtonView.setOnClickListener {
            currentData?.let { interaction?.onSnippetType32BottomButtonClicked(it) }
        }
        ivRightIcon = findViewById(R.id.right_icon)
        bottomRightButtonView.setOnClickListener {
            currentData?.let { interaction?.onSnippetType32BottomRightButtonClicked(it) }
        }
    }

    override fun setData(data: ImageTextSnippetDataType32?) {
        currentData = data
        data ?: return
        // The card is clickable and gets the press scale animator only when clickAction is set.
        // Otherwise both are cleared, so a rebound view does not keep a previous item's click.
        if (data.clickAction != null) {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            setOnClickListener {
                currentData?.let { interaction?.onSnippetType32Clicked(it) }
            }
        } else {
            stateListAnimator = null
            setOnClickListener(null)
        }
        ZResCardBaseHelper.bindImageBackground(imageView, data.imageData)
        // Example: buildContinousText true with a subtitle gives one spanned text built from the
        // text and its prefix and suffix icon codes. It is colored from the subtitle color, or red
        // 500 when that does not resolve, and capped at three lines. True with no subtitle gives
        // null. False or null takes the plain path below.
        val subtitleZTextData = if (data.buildContinousText == true) {
            // Subtitle rendered as one spanned text with its prefix and suffix icons
            data.subtitleData?.let { subtitle ->
                ZTextData.createWithText(
                    buildPriceTextWithDefaults(
                        context,
                        subtitle.text,
                        context.resolveColorData(subtitle.color)
                            ?: ContextCompat.getColor(context, R.color.sushi_red_500),
                        subtitle.suffixIcon?.code,
                        subtitle.prefixIcon?.code,
                        ZTextView.resolveDimensionPixelOffset(23, context.resources).toFloat(),
                        intArrayOf(context.resolveColorData(ColorData("red", "500"))!!)
                    ),
                    ZTextData.create(23, maxLines = 3)
                )
            }
        } else {
            ZTextData.create(21, data.subtitleData)
        }
        subtitleView.setMarkdownTextDataWithDefaults(subtitleZTextData)
        ViewStyleUtils.applyImageContainerStyle(
            imageView,
            imageContainer,
            data.imageData,
            R.dimen.size_32
        )
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                23,
                data.titleData
            )
        )

        bottomButtonView.setButtonData(data.bottomButton, R.dimen.sushi_spacing_nano)
        bottomRightButtonView.setButtonData(data.bottomRightButton, R.dimen.sushi_spacing_mini)
        ivRightIcon.setIconDataWithFallback(data.rightIcon)
        // Set after setIconDataWithFallback on each bind, so the last size applied is the
        // sushi_spacing_macro pixel size.
        ivRightIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat())
        // Example: cardUIData with no elevation or radius gives sushi_spacing_femto for both,
        // page-side padding on every side, and the card colored bgColor, or white if it is null or
        // does not resolve.
        if (data.cardUIData != null) {
            data.cardUIData?.let { cardUiData ->
                val bgColor = context.resolveColorData(data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
                background = cardBackgroundDrawable
                cardElevation = (cardUiData.elevation
                    ?: resources.getDimension(R.dimen.sushi_spacing_femto))
                radius = (cardUiData.radius ?: resources.getDimension(R.dimen.sushi_spacing_femto))
                setContentPadding(
                    pageSideSpacing,
                    pageSideSpacing,
                    pageSideSpacing,
                    pageSideSpacing
                )
                setCardBackgroundColor(bgColor)
            }
        } else {
            cardElevation = femtoSpacing.toFloat()
            radius = femtoSpacing.toFloat()
            // Either color alone is enough. bgColor with no borderColor gives that fill with a
            // white border, and borderColor alone gives a white fill with that border.
            if (data.bgColor != null || data.borderColor != null) {
                setContentPadding(
                    getDimenPixels(R.dimen.dimen_11, context),
                    getDimenPixels(R.dimen.sushi_spacing_macro, context),
                    getDimenPixels(R.dimen.sushi_spacing_page_side, context),
                    getDimenPixels(R.dimen.sushi_spacing_macro, context)
                )
                val bgColor = context.resolveColorData(data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
                // cornerRadiusData goes through getDensityPixels; null falls back to the dimen_0
                // dimension.
                val cornerRadius: Float = data.cornerRadiusData?.let {
                    getDensityPixels(it)
                }?.toFloat() ?: getDimenPixels(R.dimen.dimen_0, context).toFloat()
                val borderColor = context.resolveColorData(data.borderColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_white)
                this.setRectBackgroundWithDefaults(
                    bgColor,
                    cornerRadius,
                    borderColor,
                    resources.getDimension(R.dimen.dimen_point_five).roundToInt()
                )
            } else {
                // With no card data and no colors, there is no padding, background or card color,
                // so only the content shows, still with femto elevation and radius.
                setContentPadding(0, 0, 0, 0)
                setCardBackgroundColor(null)
                background = null
            }
        }
    }
}
