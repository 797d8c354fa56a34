/*
 * Draws a rounded, elevated card and fills its child views from a V3ImageTextSnippetDataType35.
 * The card has an image, a top-left and a left image, a title, four subtitles, two tags, a
 * gradient overlay, a bottom bar with a right icon, and a top-right toggle Lottie. setData stores
 * the item in currentData before binding any fields. That field is shared state: the Lottie click
 * listener, the animator listener and the renderer's toggle rebind all read it when they run. A
 * Lottie tap goes through SnippetToggleHelper.toggleSelection. The animator callbacks write
 * numeric phases into currentData.currentAnimationState, and bindAnimationState reads them back
 * when the view is bound again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadImageIntoView
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setGradientOrColorBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setScaleType
import com.zomato.ui.atomiclib.utils.setImageSize
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSaturation
import com.zomato.ui.atomiclib.utils.setShadowColors
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTwoLevelCornerBackground
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.DebouncedClickListener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction

class V3ImageTextSnippetType35View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
@AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    val interaction: V3ImageTextSnippetType35Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr, defStyleRes), DataSetter<V3ImageTextSnippetDataType35> {

    val image: ZRoundedImageView
    val leftImage: ZRoundedImageView
    val title: ZTextView
    val subtitle1: ZTextView
    val subtitle2: ZTextView
    val subtitle3: ZTextView
    val subtitle4: ZTextView
    val rightIcon: ZIconFontTextView
    val topTag: ZTag
    val leftTag: ZTag
    val gradientView: View
    val topLeftImage: ZRoundedImageView
    val bottomContainer: ConstraintLayout
    var topRightLottie: ZLottieAnimationView
    /**
     * Stays null until the first non-null setData. A later setData(null) leaves the previous value
     * in place.
     */
    var currentData: V3ImageTextSnippetDataType35? = null
    /**
     * Read once at construction from dimen_20. It is used for the outline clip and as the fallback
     * border radius in setData.
     */
    val cornerRadius: Float = getDimenPixels(R.dimen.dimen_20, ctx).toFloat()
    init {
        // The layout must be inflated into this view before the findViewById calls, because the
        // child views only exist after inflation.
        inflate(ctx, R.layout.layout_v3_image_text_snippet_type_35, this)
        gradientView = findViewById(R.id.gradient_view)
        image = findViewById(R.id.image)
        topTag = findViewById(R.id.top_tag)
        leftTag = findViewById(R.id.left_tag)
        title = findViewById(R.id.title)
        subtitle1 = findViewById(R.id.subtitle_1)
        subtitle2 = findViewById(R.id.subtitle_2)
        subtitle3 = findViewById(R.id.subtitle_3)
        subtitle4 = findViewById(R.id.subtitle_4)
        rightIcon = findViewById(R.id.right_icon)
        topLeftImage = findViewById(R.id.top_left_image)
        leftImage = findViewById(R.id.left_image)
        bottomContainer = findViewById(R.id.bottom_container)
        topRightLottie = findViewById(R.id.top_right_lottie)
        // The outline clips the card's children to the same corner radius as its background.
        setOutlineWithRadius(cornerRadius, Gravity.NO_GRAVITY, this)
        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
        setShadowColors(
            this,
            ContextCompat.getColor(context, R.color.color_transparent),
            ContextCompat.getColor(context, R.color.sushi_grey_900))

        // A debounced tap does nothing when no data is bound or the item has no rightToggleButton.
        // A non-null interaction always passes the ToggleInteraction cast, because
        // V3ImageTextSnippetType35Interaction extends it. A null interaction passes a null
        // listener.
        topRightLottie.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                currentData?.rightToggleButton?.let {
                    SnippetToggleHelper.toggleSelection(
                        toggleButtonData = it,
                        actionListener = interaction as? ToggleInteraction,
                        sourceId = it.uniqueId
                    )
                }
            }
        })

        // Each callback reads currentData when it fires. If the view is rebound to another item
        // mid-animation, the remaining phases are written into the new item.
        topRightLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                currentData?.currentAnimationState = 3
            }

            override fun onAnimationEnd(animation: Animator) {
                currentData?.currentAnimationState = 2
            }

            override fun onAnimationCancel(animation: Animator) {
                currentData?.currentAnimationState = 0
            }

            // Repeats leave the stored phase unchanged.
            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    override fun setData(data: V3ImageTextSnippetDataType35?) {

        // A null item keeps the previous bindings and the previous currentData.
        if (data == null) return
        // Assigned before any binding, so the click and animator listeners act on this item from
        // now on.
        currentData = data

        // The title defaults to START alignment, while subtitle1 and subtitle4 default to END when
        // their data has no alignment string.
        title.gravity = data.titleData?.alignment?.let {
            getGravityFromString(it)
        } ?: Gravity.START

        title.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 34,
                textData = data.titleData,
                colorResId = R.color.sushi_white
            )
        )

        subtitle1.gravity = data.subtitleData?.alignment?.let {
           getGravityFromString(it)
        } ?: Gravity.END

        subtitle1.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 13,
                textData = data.subtitleData,
                colorResId = R.color.sushi_white
            )
        )

        // subtitle2, subtitle3 and subtitle4 all read from bottomContainer. When it is null, each
        // one gets null text data.
        subtitle2.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 22,
                textData = data.bottomContainer?.titleData,
                colorResId = R.color.sushi_white,
                maxLines = 1
            )
        )

        subtitle3.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 11,
                textData = data.bottomContainer?.subtitle1Data,
                colorResId = R.color.sushi_grey_400,
                maxLines = 1
            ),
            4
        )

        subtitle4.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                type = 31,
                textData = data.bottomContainer?.subtitle2Data,
                colorResId = R.color.sushi_grey_400
            )
        )

        subtitle4.gravity =
            data.bottomContainer?.subtitle2Data?.alignment?.let {
               getGravityFromString(it)
            } ?: Gravity.END

        // image
        image.aspectRatio = data.imageData?.aspectRatio ?: 1.1f
        // CENTER_CROP applies when the image data names no scale type.
        setScaleType(image, data.imageData?.scaleType, ImageView.ScaleType.CENTER_CROP)
        loadImageIntoView(image, data.imageData)
        // The background is cleared when no bgColor is set, so a recycled view does not keep the
        // last item's color. If bgColor is present but does not resolve, the existing background
        // stays.
        if (data.imageData?.bgColor != null) {
            resolveColorData(context, data.imageData?.bgColor)?.let {
                image.setBackgroundColor(it)
            }
        } else {
           image.background = null
        }

        topLeftImage.apply {
            // The size comes from the data converted with toPixels. Otherwise it falls back to the
            // size_100 by size_68 dimensions, and this applies on every bind so reused views are
            // reset.
            layoutParams.width = data.topLeftImageData?.width?.toPixels()
                ?: resources.getDimensionPixelOffset(R.dimen.size_100)
            layoutParams.height = data.topLeftImageData?.height?.toPixels()
                ?: resources.getDimensionPixelOffset(R.dimen.size_68)
            loadImageAndToggleVisibilityDefault(data.topLeftImageData, null)
        }

        // dimen_16 is the default width and height when leftImageData gives no size.
        setImageSize(leftImage, data.leftImageData, R.dimen.dimen_16, R.dimen.dimen_16)
        leftImage.loadImageAndToggleVisibilityDefault(data.leftImageData, null)

        // Only an explicit isInactive == true greys the image, with saturation 0. A null value
        // counts as active, with saturation 1.
        val isActive = data.isInactive != true

        if (isActive) {
            image.setSaturation(1f)
        } else {
            image.setSaturation(0f)
        }

        // The top tag also takes its background color or gradient from its data. The left tag is
        // bound from data.tag only.
        topTag.bindTagData(data.topTagData)
        topTag.setBackgroundColorOrGradient(data.topTagData)
        leftTag.bindTagData(data.tag)

        // Whether clickAction is present decides both the click listener and the press scale
        // animator. Both are cleared otherwise, so a reused view stops reacting to taps.
        if (data.clickAction != null) {
            setOnClickListener(
                SnippetClickDispatcher(
                    this,
                    1))
            stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        } else {
            setOnClickListener(null)
            stateListAnimator = null
        }

        rightIcon.setIconDataWithFallback(data.bottomContainer?.rightIcon)

        // Falls back to z_red when the icon has no bgColor or it does not resolve.
        val rightIconFallbackBgTintColor = resolveColorData(context, data.bottomContainer?.rightIcon?.bgColor)
            ?: ContextCompat.getColor(context, R.color.z_red)

        // Half the icon's layout height gives a pill-shaped right edge. For example, a height of
        // 40 px gives a 20 px radius. MATCH_PARENT (-1) or WRAP_CONTENT (-2) give a negative half,
        // which is replaced by 0.
        val rightRadius = (rightIcon.layoutParams.height.div(2f)).takeIf { it > 0f } ?: 0f
        // Corner pairs run top-left, top-right, bottom-right, bottom-left; only the right side is rounded.
        setRoundedBackground(
            rightIconFallbackBgTintColor,
            rightIcon,
            floatArrayOf(0f, 0f, rightRadius, rightRadius, rightRadius, rightRadius, 0f, 0f)
        )

        // The bottom bar falls back to sushi_grey_900 when bgColorData is absent or does not
        // resolve.
        bottomContainer.setBackgroundColor(
            resolveColorData(context, data.bottomContainer?.bgColorData)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_900)
        )

        // gradient
        if (data.gradient != null) {
            // The gradient is drawn from the bottom toward the top. Without gradient data the
            // overlay is removed from layout with GONE.
            gradientView.visibility = View.VISIBLE
            gradientView.setGradientOrColorBackground(
                data.gradient,
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
            )
        } else {
            gradientView.visibility = View.GONE
        }

        // This restores the Lottie from the state saved in the data, so a recycled view shows this
        // item's toggle state and not the previous one.
        SnippetToggleHelper.bindAnimationState(topRightLottie, data)

        // Every field has a fallback: white fill, the cornerRadius field, the first border color
        // or sushi_grey_200, and corner_stroke_one width. Border radius and width are converted
        // with getDensityPixels. For example, a border with only a width set still uses the
        // 20-dimen corner and grey stroke.
        setRectBackgroundWithDefaults(
            bgColor = resolveColorData(context, data.bgColor) ?: Color.WHITE,
            cornerRadius = data.border?.radius?.getDensityPixels()?.toFloat() ?: cornerRadius,
            strokeColor = resolveColorData(context, data.border?.colors?.firstOrNull())
                ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
            strokeWidth = data.border?.width?.getDensityPixels()
                ?: getDimenPixels(R.dimen.corner_stroke_one, context)
        )
    }

    /**
     * Interface for handling click actions on this snippet.
     */
    interface V3ImageTextSnippetType35Interaction : ToggleInteraction {
        /**
         * The interface extends ToggleInteraction, so one object handles both snippet clicks and
         * toggle selection.
         */
        fun onV3ImageTextSnippetType35Clicked(snippetData: V3ImageTextSnippetDataType35?)
    }
}
