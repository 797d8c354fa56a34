/*
 * A horizontal snippet row binds V3ImageTextSnippetDataType27 onto an image, a title, a subtitle
 * and a right-hand slot that can show a button, a next icon, a progress Lottie animation or a
 * right text. The init block inflates the layout into this view, looks up the children, attaches
 * click listeners and sets the orientation and a state animator. setData then applies the data top
 * to bottom. For the right slot, later visibility blocks overwrite earlier ones, so the last block
 * that matches decides what stays visible. The background colour, border, stroke width and corner
 * radius come from the same data, and the background is cleared when snippetBg is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCornerRadiusByType
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setScaleType
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextType21ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ImageTextV2Type14ClickListener

/**
 * V3ImageTextSnippetType27View
 *
 * A horizontal snippet view that displays:
 *  • An image on the left side with a title and subtitle
 *  • On the right side a button, a next icon, a progress animation or a right text
 */
class V3ImageTextSnippetType27View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: V3ImageTextSnippetInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<V3ImageTextSnippetDataType27> {

    // ----------------- Listeners -----------------

    /** Receiver of this snippet's interaction events. */
    var interaction: V3ImageTextSnippetInteraction? = interaction

    // ----------------- Constants -----------------

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Stroke width in pixels, used whenever the bound data gives no strokeWidth.
     */
    private val defaultStrokeWidth = context.resources.getDimensionPixelOffset(R.dimen.stepper_stroke_width)
    /**
     * These three spacing values are the radii handed to setCornerRadiusByType for the image in
     * setData.
     */
    private val spacingFemto = context.resources.getDimension(R.dimen.sushi_spacing_femto)
    private val spacingMini = context.resources.getDimension(R.dimen.sushi_spacing_mini)
    private val spacingExtra = context.resources.getDimension(R.dimen.sushi_spacing_extra)

    // ----------------- UI members -----------------
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightTextView: ZTextView
    private val imageView: ZRoundedImageView
    private val nextIconView: ZIconFontTextView
    val rightButton: ZButton
    val progressLottieView: ZLottieAnimationView

    // ----------------- State caches -----------------

    var snippetData: V3ImageTextSnippetDataType27? = null
    /**
     * Recomputed on every setData call, so an earlier row's strokeWidth never carries over to the
     * next bind.
     */
    private var strokeWidth: Int = defaultStrokeWidth

    init {
        // Inflates with this view as the parent, so the findViewById lookups below only work after
        // this line.
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_27, this)

        titleView = findViewById(R.id.bannerTitle)
        subtitleView = findViewById(R.id.bannerSubTitle)
        rightTextView = findViewById(R.id.right_text)
        imageView = findViewById(R.id.image)
        nextIconView = findViewById(R.id.next_icon)
        rightButton = findViewById(R.id.right_button)
        progressLottieView = findViewById(R.id.right_progress_icon)

        // The button and the row each get their own listener object, each built from this view and
        // a fixed number.
        rightButton.setOnClickListener(ImageTextV2Type14ClickListener(this, 14))

        rootView.setOnClickListener(ImageTextType21ClickListener(this,26))

        strokeWidth = defaultStrokeWidth
        orientation = HORIZONTAL
        imageView.aspectRatio = 1f
        clipChildren = false
        // State changes of this view run the animator loaded from R.animator.scale_animator;
        // clipChildren is false, so children are not clipped to this view's bounds.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

    }

    // ----------------- Data binding -----------------

    override fun setData(data: V3ImageTextSnippetDataType27?) {
        // The cache is updated before the null check, so null data clears snippetData but leaves
        // the views showing the previous content.
        snippetData = data
        if (data == null) return

        setPaddingFromData(this, data.layoutConfigData)

        // Header
        loadImageAndToggleVisibilityDefault(
            imageView,
            data.imageData,
            null
        )

        // Each side falls back to size_32 on its own. For example, an image with a height but no
        // width gets that height and a size_32 width. Reassigning layoutParams makes the new size
        // take effect.
        val params: ViewGroup.LayoutParams = imageView.layoutParams
        params.height = data.imageData?.height?.toPixels() ?: getDimenPixels(R.dimen.size_32, context)
        params.width = data.imageData?.width?.toPixels() ?: getDimenPixels(R.dimen.size_32, context)
        imageView.layoutParams = params

        // Corner radii are only applied when image data exists, so a row with no image keeps the
        // image view's current corners.
        data.imageData?.let {
            setCornerRadiusByType(
                it,
                imageView,
                spacingFemto,
                spacingMini,
                spacingExtra,
                spacingFemto
            )
        }

        // CENTER_INSIDE is used when the data has no scale type.
        setScaleType(imageView, data.imageData?.scaleType, ImageView.ScaleType.CENTER_INSIDE)

        // Title and subtitle
        titleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                22,
                data.titleData,
                prefixText = data.titleData?.prefixText,
                suffixText = data.titleData?.suffixText,
                textColorId = R.color.sushi_black,
                maxLines = 2
            )
        )

        // The subtitle gets no colour or line defaults here, unlike the title, which defaults to
        // black with at most two lines.
        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                32,
                data.subtitleData
            )
        )
        // Set button/icon visibility and data
        if (data.rightButton != null) {
            // If there's a button, show it and hide the next icon
            rightButton.visibility = VISIBLE
            nextIconView.visibility = GONE
            rightButton.setButtonData(data.rightButton)
            rightButton.setPadding(
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            )
        } else {
            // If there's no button, hide it and show the next icon
            rightButton.visibility = GONE
            nextIconView.setIconDataWithFallback(data.iconData)
            nextIconView.visibility = VISIBLE
        }

        // This block overrides the icon visibility set just above. For example, with rightButton
        // set, iconData present and showRightIcon null, the icon becomes VISIBLE next to the
        // button, even though the button branch hid it.
        if (data.showRightIcon == false || data.iconData == null) {
            // Hide the next icon when it is turned off or has no data
            nextIconView.visibility = GONE
        } else {
            nextIconView.setIconDataWithFallback(data.iconData)
            nextIconView.visibility = VISIBLE
        }
        // Only an explicit true shows the animation; false or null takes the else branch, which
        // shows the button again when the row has one.
        if (data.progressLottieCheck == true) {
            // Show the progress animation in place of the button
            val rightButtonProgressLottie = data.rightButtonProgressLottie
            progressLottieView.setAnimationFromUrl(rightButtonProgressLottie?.url)
            progressLottieView.visibility = VISIBLE
            rightButton.visibility = GONE
        } else {
            // Hide the progress animation and show the button
            progressLottieView.visibility = GONE
            // The button reappears only if the data has one, which undoes the GONE set on the
            // progress path of an earlier bind.
            rightButton.visibility = if (data.rightButton != null) VISIBLE else GONE
        }

        // Text is always bound, even when the block below hides the view.
        rightTextView.setMarkdownTextDataWithDefaults(
            ZTextData.Companion.create(
                34,
                data.rightTitle,
                textColorId = R.color.sushi_grey_900
            )
        )
        if (data.progressLottieCheck == false && data.rightTitle != null) {
            rightTextView.visibility = VISIBLE
            rightButton.visibility = GONE
            progressLottieView.visibility = GONE
        } else {
            rightTextView.visibility = GONE
        }
        // The row is clickable only when the data carries a click action.
        if (snippetData?.clickAction != null) {
            isClickable = true
        } else {
            isClickable = false
        }

        // ROUNDED uses cornerRadius as given, falling back to corner_radius_base when it is null.
        // Every other corner type always uses corner_radius_base.
        val radius = if (snippetData?.cornerType == CornerType.ROUNDED) {
            snippetData?.cornerRadius
                ?: context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        } else {
            context.resources.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        }

        // The data's strokeWidth goes through getDensityPixels; when it is missing, the resource
        // default is used.
        strokeWidth = snippetData?.strokeWidth?.getDensityPixels() ?: defaultStrokeWidth
        snippetData?.snippetBg?.let { bg ->
            val backgroundColor = context.resolveColorData(bg)
                ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_100
                )

            // The border colour is only resolved when a background exists, and it falls back to
            // the same grey as the background.
            val borderColor = context.resolveColorData(snippetData?.borderColor)
                ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_100
                )

            this.setRectBackgroundWithDefaults(
                bgColor = backgroundColor,
                cornerRadius = radius,
                strokeColor = borderColor,
                strokeWidth = strokeWidth
            )

        } ?: run {
            // Without snippetBg, the whole background is removed, so no stroke or corner radius is
            // drawn, even when borderColor or strokeWidth are set.
            background = null
        }
    }


}
