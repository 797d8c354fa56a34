/*
 * Binds one image-and-text card to a ZV3ImageTextSnippetDataType12. The constructor inflates the
 * layout, caches the child views and wires the click and subtitle-expand callbacks. setData then
 * fills the images, bottom banner, texts, stepper, top-left tag and rating. All of these read the
 * shared data field, and so do the click, attach and stepper callbacks. StepperListener passes
 * stepper taps to the InteractionListener through the companion helpers, which gate on the stepper
 * state and log a tracking event.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.appsflyer.R as AppsflyerR
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.lib.utils.setGradientBackground
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.utils.applyGradientBackground
import com.zomato.ui.lib.utils.applyStepperColors
import com.zomato.ui.lib.utils.bindStepper

/**
 * Events go to the optional interaction listener. When it is null, taps, views and stepper actions
 * update nothing outside the view.
 */
class ImageTextSnippetType12View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: InteractionListener? = null,
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<ZV3ImageTextSnippetDataType12> {
    /**
     * This is the last value given to setData, including null. The click, attach and stepper
     * callbacks read it when they fire, not when they were wired.
     */
    @JvmField
    var data: ZV3ImageTextSnippetDataType12? = null
    var title1View: ZTextView? = null
    var subtitle1View: ZTextView? = null
    var subtitle2View: ZTextView? = null
    var subtitle3View: ZTextView? = null
    var subtitle4View: ZTruncatedTextView? = null
    var subtitle5View: ZTextView? = null
    var subtitle6View: ZTextView? = null
    var ratingSnippetView: RatingSnippetItem? = null
    var topLeftTag: ZTag? = null
    var bottomContainer: FrameLayout? = null
    var bottomContainerInner: FrameLayout? = null
    var bottomTextView: ZTextView? = null
    var imageView: ZRoundedImageView? = null
    var imageGradientView: View? = null
    var rightImageView: ZRoundedImageView? = null
    var image2View: ZRoundedImageView? = null
    var dishStepper: ZStepper? = null

    /**
     * White text and buttons on the theme's 500 colour, with the 400 shade for the max-count
     * state. It is resolved once per view and passed to applyStepperColors with the data's own
     * colour config.
     */
    private val stepperColorConfig =
        ZStepperV2.ColorConfig(
            textColor = ctx.resources.getColor(R.color.sushi_white),
            positiveActionButtonColor = ctx.resources.getColor(R.color.sushi_white),
            negativeActionButtonColor = ctx.resources.getColor(R.color.sushi_white),
            borderColor = ThemeUtils.resolveThemeColor(attrColor = R.attr.themeColor500, context = ctx),
            bgColor = ThemeUtils.resolveThemeColor(attrColor = R.attr.themeColor500, context = ctx),
            maxCountPositiveActionButtonColor =
                ThemeUtils.resolveThemeColor(
                    attrColor = R.attr.themeColor400,
                    context = ctx,
                ),
        )

    /**
     * This is the default corner radius. It rounds the bottom banner and is the outline radius
     * when the data gives no cornerRadius.
     */
    private val cornerRadius = getDimenPixels(R.dimen.sushi_corner_radius_huge, ctx).toFloat()

    init {
        // The layout is attached to this view, so the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_12, this, true)

        title1View = findViewById(R.id.title1)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        subtitle5View = findViewById(R.id.subtitle5)
        subtitle6View = findViewById(R.id.subtitle6)
        ratingSnippetView = findViewById(R.id.ratingSnippet)
        topLeftTag = findViewById(R.id.top_left_tag)
        bottomContainer = findViewById(R.id.bottom_container)
        bottomContainerInner = findViewById(R.id.bottom_container_inner_child)
        bottomTextView = findViewById(R.id.bottom_text)
        imageView = findViewById(AppsflyerR.id.image)
        imageGradientView = findViewById(R.id.imageGradient)
        rightImageView = findViewById(R.id.right_image)
        image2View = findViewById(R.id.image2)
        dishStepper = findViewById(R.id.dish_stepper)

        elevation = getDimenPixels(R.dimen.elevation_large, ctx).toFloat()
        setBackgroundColor(context.resources.getColor(R.color.sushi_white))
        // The listener reads data when tapped, so it reports whatever was bound most recently,
        // possibly null.
        setOnClickListener { interaction?.onZV3ImageTextSnippetType12Clicked(data) }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // This fires when the truncated subtitle4's tail is tapped and passes the current data to
        // the listener.
        subtitle4View?.tailClickListener = View.OnClickListener {
            interaction?.onV3ImageTextSnippetType12Subtitle4Expanded(data)
        }
    }

    /**
     * The banner is shown only when bottomTextData has non-blank text. For example, "  " or null
     * hides it. It has two stacked gradients: a grey-to-clear outer layer and a darker black inner
     * layer.
     */
    private fun setBottomContainerData(data: ZV3ImageTextSnippetDataType12?) {
        val shimmerColors =
            listOf(
                ColorData(
                    type = "grey",
                    tint = "500",
                    alpha = 0.8,
                ),
                ColorData(
                    type = "black",
                    tint = "500",
                    alpha = 0.0,
                ),
            )
        val shimmerGradientData =
            GradientColorData(
                colors = shimmerColors,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT.name,
            )
        val bottomContainerColors =
            listOf(
                ColorData(
                    type = "black",
                    tint = "800",
                    alpha = 0.8,
                ),
                ColorData(
                    type = "black",
                    tint = "500",
                    alpha = 0.2,
                ),
            )
        val bottomContainerGradientData =
            GradientColorData(
                colors = bottomContainerColors,
                orientation = GradientDrawable.Orientation.LEFT_RIGHT.name,
            )

        val showBottomContainer = !data?.bottomTextData?.text.isNullOrBlank()

        // Read in GradientDrawable's corner order (top-left, top-right, bottom-right, bottom-left,
        // two values each), these radii round only the left corners and keep the right ones
        // square.
        if (showBottomContainer) {
            bottomContainer?.visibility = View.VISIBLE
            bottomContainer?.applyGradientBackground(
                gradientColorData = shimmerGradientData,
                cornerRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    0f,
                    0f,
                    0f,
                    0f,
                    cornerRadius,
                    cornerRadius,
                ),
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
            )
            bottomContainerInner?.applyGradientBackground(
                gradientColorData = bottomContainerGradientData,
                cornerRadii = floatArrayOf(
                    cornerRadius,
                    cornerRadius,
                    0f,
                    0f,
                    0f,
                    0f,
                    cornerRadius,
                    cornerRadius,
                ),
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
            )
            bottomTextView?.setMarkdownTextDataWithDefaults(data?.bottomTextData)
        } else {
            // Only the outer container is hidden. Because the inner layer and the text sit inside
            // it, they disappear with it and keep their old content.
            bottomContainer?.visibility = View.GONE
        }
    }

    private fun setTitleSubtitleData(data: ZV3ImageTextSnippetDataType12?) {
        title1View?.setMarkdownTextDataWithDefaults(data?.title1Data)
        subtitle1View?.setMarkdownTextDataWithDefaults(data?.subtitle1Data)
        subtitle2View?.setMarkdownTextDataWithDefaults(data?.subtitle2Data)
        subtitle3View?.setMarkdownTextDataWithDefaults(data?.subtitle3Data)
        subtitle4View?.setMarkdownTextDataWithDefaults(data?.subtitle4Data)

        // Subtitle4 is truncated to the data's maxLines, or 1 line when that is unset. The 136dp
        // size is subtracted as padding from the width it lays out in.
        subtitle4View?.truncateByLines(
            text = data?.subtitle4Data?.text.toString(),
            maxLinesAllowed = data?.subtitle4Data?.maxLines ?: 1,
            paddingTotal = (context.resources.getDimension(R.dimen.size_136)),
        )

        subtitle5View?.setMarkdownTextDataWithDefaults(data?.subtitle5Data)
        subtitle6View?.setMarkdownTextDataWithDefaults(data?.subtitle6Data)

        // The radius comes from this.data, which setData assigns before calling here. A
        // cornerRadius value is converted to pixels; otherwise the default huge radius is used.
        val radius = this.data?.cornerRadius?.toPixels()?.toFloat() ?: cornerRadius
        setOutlineWithRadius(radius, 0, this)

        // A new StepperListener is attached on every bind. It reads the view's data field, so it
        // follows rebinds.
        dishStepper?.setStepperInterface(StepperListener(this))
    }

    /**
     * This is called only with non-null data. The main image loads first, then the left-to-right
     * darkening gradient over it, then the right and secondary images.
     */
    private fun setUpImages(data: ZV3ImageTextSnippetDataType12) {
        imageView.loadImageAndToggleVisibilityDefault(data.image1Data, null)

        imageGradientView?.visibility = View.VISIBLE
        imageGradientView?.let {
            // The gradient fades from 80% black at the left edge, through 60% and 25%, to
            // transparent.
            it.setGradientBackground(
                intArrayOf(
                    R.color.color_black_alpha_eighty,
                    R.color.color_black_alpha_sixty,
                    R.color.color_black_alpha_twenty_five,
                    R.color.color_transparent,
                ).map { res -> ContextCompat.getColor(context, res) }.toIntArray(),
                GradientDrawable.Orientation.LEFT_RIGHT,
            )
        } ?: run {
            imageGradientView?.visibility = View.GONE
        }

        rightImageView?.let {
            // The right image is sized from the 100dp dimension before its image loads.
            ViewStyleUtils.applyCircularImageSize(getDimenPixels(R.dimen.size_100, context), it, data.rightImageData)
        }
        rightImageView.loadImageAndToggleVisibility(data.rightImageData)
        image2View.loadImageAndToggleVisibility(data.image2Data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The viewed event fires only when isTracked is exactly false. Null data or a null flag
        // sends nothing. The flag is not changed here, so each attach with false fires again.
        if (data?.isTracked == false) {
            interaction?.onV3ImageTextSnippetType12ItemViewed(data)
        }
    }

    /**
     * Null data is stored but returns early, so the views keep the previous item's content. The
     * order of the steps below matters: images, bottom banner, texts (which also install the
     * stepper listener), then stepper, tag and rating.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType12?) {
        this.data = data
        if (data == null) {
            return
        }

        setUpImages(data)
        setBottomContainerData(this.data)
        setTitleSubtitleData(this.data)

        dishStepper?.let { stepper ->
            this.data?.stepperData?.count = this.data?.quantity
            this.data?.stepperData?.size = "medium"
            stepper.bindStepper(data = ZStepperData.fromStepperData(this.data?.stepperData))
            // Custom stepper colours are applied only when the data carries a colorConfig. Without
            // one, the stepper keeps whatever colours it already has.
            this.data?.stepperData?.colorConfig?.let {
                applyStepperColors(context, dishStepper!!, it, stepperColorConfig)
            }
        }

        val imageTopLeftTagData = this.data?.imageTopLeftTag
        topLeftTag?.let { topLeftTag ->
            topLeftTag.bindTagData(imageTopLeftTagData, fallbackColorRes = R.color.sushi_black)
        }

        // Transparency is turned into alpha. For example, 0.3 gives alpha 0.7, and a missing tag
        // or transparency gives full opacity 1.0.
        topLeftTag?.alpha = 1.0f - (imageTopLeftTagData?.transparency?.toFloat() ?: 0.0f)

        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        // This sets horizontal padding only. The vertical padding is forced to zero.
        topLeftTag?.setPadding(padding, 0, padding, 0)

        // An empty rating item counts as absent. The rating view is shown only when both the data
        // and the view exist.
        val ratingData = this.data?.ratingSnippetItemData?.takeUnless { it.isEmpty() }
        if (ratingData != null && ratingSnippetView != null) {
            ratingSnippetView?.visibility = View.VISIBLE
            ratingSnippetView?.bindRatingData(null, ratingData)
        } else {
            ratingSnippetView?.visibility = View.GONE
        }
    }

    /**
     * The increment callback returns a Boolean, but StepperListener ignores that value.
     */
    interface InteractionListener {
        fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?)

        fun onV3ImageTextSnippetType12ItemViewed(data: ZV3ImageTextSnippetDataType12?)

        fun onV3ImageTextSnippetType12StepperDecrementClicked(data: ZV3ImageTextSnippetDataType12?)

        fun onV3ImageTextSnippetType12StepperIncrementClicked(data: ZV3ImageTextSnippetDataType12?): Boolean

        fun onMaxQuantityAdded(data: ZV3ImageTextSnippetDataType12?)

        fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)
    }

    companion object {
        /**
         * This count is logged when the stepper has no count.
         */
        private const val DEFAULT_VALUE = 0

        // A stepper without an active state counts as enabled
        fun isStepperEnabled(view: ImageTextSnippetType12View): Boolean =
            view.data?.stepperData?.activeState.let { it == null || it is StepperState.EnabledState }

        /**
         * Logs a "tap" event on the stepper data. The ordered map puts the current count under
         * var5 and the action type under var6: 1 for an increment or a failed increment, 2 for a
         * decrement. Nothing is logged when the logger or its tracking provider is null.
         */
        fun trackStepperCount(
            view: ImageTextSnippetType12View,
            type: Int,
        ) {
            val trackingMap =
                linkedMapOf(
                    "var5" to (view.data?.stepperData?.count ?: DEFAULT_VALUE),
                    "var6" to type,
                )
            ResourceHelper.logger?.getTrackingProvider()?.let { uiTracker ->
                uiTracker.trackEvent(view.data?.stepperData, "tap", trackingMap)
            }
        }
    }
}
