/*
 * Binds a card with a title, subtitle, two buttons, a background image, an optional top image, a
 * top-right toggle Lottie, a center Lottie or image, and a gradient overlay. The init block
 * inflates the layout once and wires click handlers that read the data field at tap time. setData
 * stores the item and, when it is non-null, rebinds every child from it. The same data object is
 * written by AnimationStateListener and read by ToggleButtonClickListener and the renderer's
 * payload rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setOnClickWithTracking
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class V3ImageTextSnippetType24View
/**
 * interaction is public so ToggleButtonClickListener can pass it on to the toggle helper.
 */
@JvmOverloads
constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultFlag,
    val interaction: V3ImageTextSnippetType24Listener? = null
) : FrameLayout(ctx, attrs, defStyleAttr),
    DataSetter<V3ImageTextSnippetDataType24> {

    companion object {
        const val defaultFlag = 0
    }

    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val rightButton: ZButton
    private val leftButton: ZButton
    private val imageContainer: FrameLayout
    private val bgImage: ZRoundedImageView
    private val topImage: ZRoundedImageView
    // Public so the renderer can reapply the toggle's animation state during payload rebinds.
    val topRightLottie: ZLottieAnimationView
    private val gradientOverlay: FrameLayout
    val centerLottie: ZLottieAnimationView
    val centerImage: ZRoundedImageView

    // Stays null until setData runs. The listeners and click handlers read this field directly,
    // and AnimationStateListener writes currentAnimationState into it.
    @JvmField
    var data: V3ImageTextSnippetDataType24? = null

    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_24, this)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        rightButton = findViewById(R.id.right_button)
        leftButton = findViewById(R.id.left_button)
        imageContainer = findViewById(R.id.imageContainer)
        bgImage = findViewById(R.id.bg_image)
        topImage = findViewById(R.id.top_image)
        topRightLottie = findViewById(R.id.top_right_lottie)
        gradientOverlay = findViewById(R.id.gradient_overlay)
        centerLottie = findViewById(R.id.center_lottie)
        centerImage = findViewById(R.id.center_image)

        // Apply rounded corners and clipping
        val transparentColor = ContextCompat.getColor(context, R.color.color_transparent)
        // A transparent fill with a sushi_spacing_extra radius, together with clipToOutline, clips
        // the container's children to rounded corners.
        val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)

        setSolidBackgroundWithRadius(cornerRadius, transparentColor, imageContainer)

        imageContainer.clipToOutline = true

        // Each handler reads data at tap time and passes null if nothing is bound. The button
        // trackers get their button data through a lambda.
        setOnClickListener { interaction?.onV3ImageTextSnippetType24Click(data) }
        leftButton.setOnClickWithTracking({ data?.leftButton }) { interaction?.onV3ImageTextSnippetType24LeftButtonClick(data) }
        rightButton.setOnClickWithTracking({ data?.rightButton }) { interaction?.onV3ImageTextSnippetType24RightButtonClick(data) }

        // Taps go through the debounced ToggleButtonClickListener, while animator events update
        // data.currentAnimationState.
        topRightLottie.setOnClickListener(ToggleButtonClickListener(this))
        topRightLottie.addAnimatorListener(AnimationStateListener(this))

        centerLottie.setFailureListener { centerLottie.visibility = View.GONE }
    }

    // data is stored before the null check. A null call therefore clears what the click handlers
    // see, while the child views keep their last bound content.
    override fun setData(data: V3ImageTextSnippetDataType24?) {
        this.data = data
        data ?: return

        // Apply border color from borderColorData if available
        data.borderColorData?.let { borderData ->
            imageContainer.setRectBackgroundWithDefaults(
                bgColor = ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                ),
                cornerRadius =
                    context.resources.getDimension(
                        R.dimen.sushi_spacing_extra
                    ),
                strokeColor =
                    context.resolveColorData(borderData)
                        ?: ContextCompat.getColor(context, R.color.color_transparent),
                strokeWidth =
                    context.resources.getDimensionPixelOffset(
                        R.dimen.dimen_point_five
                    )
            )
        }
            ?: run {
            // With borderColorData, the container gets a dimen_point_five stroke in the resolved
            // color, falling back to transparent when the color does not resolve. Otherwise the
            // plain rounded background is set again, which drops a stroke left from an earlier
            // item on a reused view.
            val transparentColor = ContextCompat.getColor(context, R.color.color_transparent)
            val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
            setSolidBackgroundWithRadius(cornerRadius, transparentColor, imageContainer)
        }

        // Set text data
        titleView.bindTextDataWithDefaults(
            ZTextData.create(48, data.titleData, colorId = R.color.sushi_white)
        )
        subtitleView.bindTextDataWithDefaults(
            ZTextData.create(14, data.subtitleData, colorId = R.color.sushi_white)
        )

        rightButton.setButtonData(data.rightButton, R.dimen.sushi_spacing_micro)
        leftButton.setButtonData(data.leftButton, R.dimen.sushi_spacing_micro)

        // Only ImageData media is loaded; any other mediaData type, or none, passes null.
        bgImage.loadImageWithDefaults(data.mediaContent?.mediaData as? ImageData, 0.75f)

        // Handle top image visibility and sizing
        ViewStyleUtils.resizeImageView(topImage, data.topImage, R.dimen.size_220, R.dimen.size_39)
        topImage.loadImageAndToggleVisibility(data.topImage)

        // Offset the image container by the top image's leading offset
        val leadingOffsetPx =
            data.topImage?.imageLeadingOffset?.toPixels()
                ?: getDimenPixels(R.dimen.sushi_spacing_mini, context)
        // Example: with no topImage or no imageLeadingOffset, the start margin is
        // sushi_spacing_mini in pixels. Otherwise it is the offset converted by toPixels.
        imageContainer.setMarginsWithDefaults(
            start = leadingOffsetPx
        )

        // Gets the whole data object, including any currentAnimationState written by
        // AnimationStateListener.
        SnippetToggleHelper.bindAnimationState(topRightLottie, data)

        // Animation data wins. When present, the center image is hidden and the Lottie is sized
        // with size_68 for both dimensions. Otherwise the Lottie is hidden and the image is sized
        // and loaded, so each reused view shows only one of them.
        data.image?.animationData?.let {
            centerImage.visibility = View.GONE
            ViewStyleUtils.resizeLottieView(centerLottie, it, R.dimen.size_68, R.dimen.size_68)
            ZLottieAnimationView.bindAnimationData(centerLottie, it)
        }
            ?: run {
                centerLottie.visibility = GONE
                ViewStyleUtils.resizeImageView(centerImage, data.image, R.dimen.size_68, R.dimen.size_68)
                centerImage.loadImageAndToggleVisibility(data.image)
            }

        // A snippetGradient from the data is drawn bottom to top. Without one, a bottom-to-top
        // default of color_black, color_transparent and color_black_alpha_twenty_five is used.
        data.snippetGradient?.let { gradient ->
            gradientOverlay.setGradientOrColorBackground(gradient, orientation = GradientDrawable.Orientation.BOTTOM_TOP)
        }
            ?: ViewStyleUtils.setGradientBackground(
                gradientOverlay,
                intArrayOf(
                    ResourceHelper.getColor(R.color.color_black),
                    ResourceHelper.getColor(R.color.color_transparent),
                    ResourceHelper.getColor(R.color.color_black_alpha_twenty_five)
                ),
                0,
                0,
                GradientDrawable.Orientation.BOTTOM_TOP
            )
    }
}
