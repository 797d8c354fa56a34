/*
 * Binds a CrystalSnippetDataType1 into an inflated card layout: background and border, left and
 * right images, title and subtitles, buttons, tag, three kinds of rating view, footer, right icon
 * and the inner container's side margins. Kotlin runs property initializers and init blocks in
 * source order, so the layout is inflated before the findViewById fields run, and the feedback bar
 * is then reset to zero. Each setData call walks the sections in a fixed order, and most sections
 * either fill and show their view or hide it, so a reused view drops content from its last bind.
 * Clicks and rating changes go to the optional interaction callback along with the bound data.
 * Rating changes from the feedback bar go through the nested RatingChangeListener, which writes
 * the rating into the action data, redraws the bar, notifies the callback and logs a click.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import com.zomato.ui.atomiclib.utils.getDimenPixels
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.utils.*
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistoryType2RatingContainer
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.TextTruncationLayoutListener


/**
 * Every handler calls interaction with a safe call, so when no interaction is passed, taps and
 * rating changes still update local state but notify no one.
 */
class CrystalSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetType1Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<CrystalSnippetDataType1> {

    /**
     * Holds the listener added on the last bind so the next bind can remove it first. Without
     * this, each rebind of a reused view would stack another truncation listener on the title.
     */
    private var titleLayoutListener: TextTruncationLayoutListener? = null

    /**
     * These two spacings are used only by the margin choice at the end of setData, and again as
     * the right button's padding values.
     */
    private  val spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private  val spacingMacro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    // The layout has to be inflated before the views below are looked up
    init {
        // The order comes from source position: moving defaultImageSize or the view fields above
        // this block would run findViewById on an empty FrameLayout.
        inflate(context, R.layout.layout_crystal_snippet_type_1, this)
    }

    /**
     * Fallback width and height, in pixels, for either image when its data gives no size.
     */
    private val defaultImageSize = resources.getDimensionPixelSize(R.dimen.size_32)

    /**
     * The fields are declared non-null, so a layout that lacks any of these ids fails with an
     * exception at construction rather than later in setData.
     */
    private val bottomButton: ZButton = findViewById(R.id.bottom_button)
    private val bottomRatingBar: ZStarRatingBar = findViewById(R.id.bottom_rating_bar)
    private  val footerView: ZTextView = findViewById(R.id.footer_data)
    private val leftImage: ZRoundedImageView = findViewById(R.id.image)
    private val leftImageGradient: View = findViewById(R.id.image_gradient)
    private val imageTextTag: ImageTextTag = findViewById(R.id.image_text_tag)
    private val container: LinearLayout = findViewById(R.id.ll_container)
    private val overlayIcon: ZIconFontTextView = findViewById(R.id.overlay_icon)
    private val ratingView: RatingSnippetItem = findViewById(R.id.rating_view)
    private val rightButton: ZButton = findViewById(R.id.right_button)
    private val root: ConstraintLayout = findViewById(R.id.root)
    private val subtitle1View: ZTextView = findViewById(R.id.subtitle1)
    private val subtitle1Container: ConstraintLayout = findViewById(R.id.subtitle1_container)
    private val subtitle1Tag: ZTag = findViewById(R.id.subtitle1_tag)
    private val subtitle2View: ZTextView = findViewById(R.id.subtitle2)
    private val subtitle3View: ZTextView = findViewById(R.id.subtitle3)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val rightImage: ZRoundedImageView = findViewById(R.id.right_image)
    private val ratingBar: FeedbackRatingBar = findViewById(R.id.rating_bar)
    private val rightIcon: ZIconFontTextView = findViewById(R.id.right_icon)

    init {
        // Starts the feedback bar at rating 0. setData only attaches a listener to this bar and
        // never resets its value, so a reused view keeps the last rating the bar showed.
        ratingBar.setData(FeedbackRatingData(0, spacing = R.dimen.sushi_spacing_page_side))
    }

    /**
     * Null data returns at once, so every view keeps whatever the previous bind left on it.
     */
    override fun setData(data: CrystalSnippetDataType1?) {
        if (data == null) {
            return
        }
        root.setMarginsFromData(data.layoutConfigData)
        root.setPaddingFromData(data.layoutConfigData)

        // The gradient object owned by the data is changed in place: its stroke takes borderColor
        // at pico width, and its corner radius takes the card radius or the macro spacing.
        data.bgGradient?.strokeColor = data.borderColor
        data.bgGradient?.strokeWidth = getDimenPixels(R.dimen.sushi_spacing_pico, context)
        val radiusDim = data.cardUIData?.radius ?: context.resources.getDimension(R.dimen.sushi_spacing_macro)
        data.bgGradient?.cornerRadius = radiusDim

        // Background precedence is gradient, then border colour, then none. For example, with no
        // gradient, borderColor set and bgColor null, the result is a transparent rectangle with a
        // pico-wide border in the resolved border colour.
        if (data.bgGradient != null) {
            data.bgGradient?.let {
                this.setGradientBackground(it, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            }
        } else if (data.borderColor != null) {
            this.setRectBackgroundWithDefaults(
                context.resolveColorData(data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                radiusDim,
                context.resolveColorData(data.borderColor) ?: ContextCompat.getColor(
                    context,
                    R.color.color_transparent
                ),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))

            // Elevation is assigned only in this branch. The gradient and no-background branches
            // leave the view's current elevation as it is.
            val elevationDim = data.cardUIData?.elevation ?: context.resources.getDimension(R.dimen.sushi_spacing_femto)

            elevation = elevationDim
        } else {
            background = null
        }

        // Left Image
        data.leftImage?.let { imageData ->
            leftImage.visibility = View.VISIBLE
            (leftImage.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Sizes come in dp and are converted with the system display density. For example,
                // height 40 at density 2.5 gives 100 px, and a null size gives size_32.
                it.height = imageData.height?.dpToPx() ?: defaultImageSize
                it.width = imageData.width?.dpToPx() ?: defaultImageSize
            }
            // The fourth radius is half of the height that was just written to the layout params.
            // With the 100 px example above, that is 50f.
            ViewStyleUtils.applyCornerRadiusForType(
                imageData,
                leftImage,
                resources.getDimension(R.dimen.dimen_0),
                resources.getDimension(R.dimen.sushi_spacing_mini),
                leftImage.layoutParams.height / 2f,
                resources.getDimension(R.dimen.dimen_0)
            )
            // FIT_CENTER is used when the image data gives no scale type.
            setScaleType(leftImage, imageData.scaleType, ImageView.ScaleType.FIT_CENTER)
            leftImage.loadImageWithDefaults(data.leftImage)

            // A handler is installed only when the image has a click action. Otherwise it is
            // cleared so a reused view does not keep an old handler. The callback receives the
            // whole snippet data.
            imageData.clickAction?.let {
                leftImage.setOnClickListener {
                    interaction?.onLeftImageClicked(data)
                }
            } ?: leftImage.setOnClickListener(null)

            // The overlay gradient runs from color_black_alpha_sixty at the bottom-right to
            // transparent at the top-left. Its corner radius is read from leftImage after
            // applyCornerRadiusForType has run, so the overlay follows the image's rounding.
            imageData.overlayIcon?.let { icon ->
                val backgroundDrawable = GradientDrawable(
                    GradientDrawable.Orientation.BR_TL, intArrayOf(
                        ContextCompat.getColor(context, R.color.color_black_alpha_sixty),
                        ContextCompat.getColor(context, R.color.color_transparent)
                    )
                )
                backgroundDrawable.shape = GradientDrawable.RECTANGLE
                backgroundDrawable.cornerRadius = leftImage.cornerRadius
                leftImageGradient.visibility = VISIBLE
                leftImageGradient.background = backgroundDrawable
                overlayIcon.visibility = View.VISIBLE
                overlayIcon.setIconDataWithFallback(icon)
            } ?: run {
                overlayIcon.visibility = View.GONE
                leftImageGradient.visibility = GONE
            }

        } ?: run {
            // The gradient and the overlay icon belong to the left image, so they are hidden with
            // it.
            leftImage.visibility = View.GONE
            overlayIcon.visibility = View.GONE
            leftImageGradient.visibility = GONE
        }

        // Right Image
        data.rightImage?.let { imageData ->
            rightImage.visibility = View.VISIBLE
            (rightImage.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Same sizing rule as the left image: dp converted at system density, with size_32
                // as the fallback.
                it.height = imageData.height?.dpToPx() ?: defaultImageSize
                it.width = imageData.width?.dpToPx() ?: defaultImageSize
            }
            ViewStyleUtils.applyCornerRadiusForType(
                imageData,
                rightImage,
                resources.getDimension(R.dimen.dimen_0),
                resources.getDimension(R.dimen.sushi_spacing_mini),
                rightImage.layoutParams.height / 2f,
                resources.getDimension(R.dimen.dimen_0)
            )
            setScaleType(rightImage, imageData.scaleType, ImageView.ScaleType.FIT_CENTER)
            rightImage.loadImageWithDefaults(data.rightImage)
        } ?: run {
            rightImage.visibility = View.GONE
        }

        // Title
        data.title?.let { title ->
            titleView.removeOnLayoutChangeListener(titleLayoutListener)

            // Only single-line titles get a truncation listener, and a null maxLines counts as
            // one. The listener receives the title view, the line count, a size_32 pixel offset,
            // and the suffix text or an empty string.
            if (title.maxLines == null || title.maxLines == 1) {
                val listener = TextTruncationLayoutListener(
                    titleView,
                    title.maxLines ?: 1,
                    titleView.context.resources.getDimensionPixelOffset(R.dimen.size_32),
                    title.suffixText ?: ""
                )
                titleView.addOnLayoutChangeListener(listener)
                titleLayoutListener = listener
            }

            titleView.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 24,
                    textData = title,
                    textColorAttr = android.R.attr.textColorPrimary,
                    maxLines = 1
                )
            )
        } ?: run {
            titleView.visibility = View.GONE
        }

        // Subtitle1
        data.subtitle1?.let { title ->
            subtitle1Container.visibility = View.VISIBLE

            // The tag sits inside subtitle1Container, so it can only show when subtitle1 is
            // present, whatever subtitle1Tag holds.
            subtitle1Tag.setZTagDataWithVisibility(
                ZTagData.build(data.subtitle1Tag)
            )

            // Prefix and suffix are passed on explicitly from the same text data, with grey_500 as
            // the fallback colour.
            subtitle1View.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 21,
                    textData = title,
                    prefixText = title.prefixText,
                    suffixText = title.suffixText,
                    defaultColor = R.color.sushi_grey_500,
                    maxLines = 1
                )
            )
        } ?: run {
            // Both the text and its container are hidden, and with them the tag inside the
            // container.
            subtitle1View.visibility = View.GONE
            subtitle1Container.visibility = View.GONE
        }

        // Subtitle2
        data.subtitle2?.let {
            // No line limit is passed here, unlike the title and subtitle1.
            subtitle2View.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 21,
                    textData = it,
                    defaultColor = R.color.sushi_grey_500
                )
            )
        } ?: run {
            subtitle2View.visibility = View.GONE
        }

        // Subtitle3
        subtitle3View.bindTextDataWithDefaults(
            ZTextData.create(
                type = 13,
                textData = data.subtitle3,
                defaultColor = R.color.sushi_grey_800
            )
        )

        // Bottom Button
        data.bottomButton?.let { buttonData ->
            bottomButton.visibility = View.VISIBLE
            // The click passes the whole snippet data, not the button data, so the callback can
            // read any field of the bound item.
            bottomButton.setButtonData(data.bottomButton, R.dimen.sushi_spacing_micro)
            bottomButton.setOnClickListener {
                interaction?.onBottomButtonClicked(data)
            }
        } ?: run {
            bottomButton.visibility = View.GONE
        }

        // Right Button
        data.rightButton?.let { buttonData ->
            rightButton.visibility = View.VISIBLE
            rightButton.setButtonData(data.rightButton, R.dimen.sushi_spacing_micro)
            // The padding is applied after setButtonData, so these values stay in place whatever
            // padding that call set: macro vertically and base horizontally.
            val verticalPadding = getDimenPixels(R.dimen.sushi_spacing_macro, context)
            val horizontalPadding = getDimenPixels(R.dimen.sushi_spacing_base, context)
            rightButton.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            rightButton.setOnClickListener {
                interaction?.onRightButtonClicked(data)
            }
        } ?: run {
            rightButton.visibility = View.GONE
        }

        // Root Click Action
        data.clickAction?.let {
            // The root responds to taps only when the data carries a click action. Otherwise its
            // listener is cleared.
            root.setOnClickListener {
                interaction?.onCrystalSnippet1Clicked(data)
            }
        } ?: root.setOnClickListener(null)

        // Image Text Tag
        data.tagData?.let {
            // The tag view gets its data only when it is visible. When tagData is null the view is
            // hidden with its old content left in place.
            imageTextTag.visibility = View.VISIBLE
            imageTextTag.setData(it)
        } ?: run {
            imageTextTag.visibility = View.GONE
        }

        // The single rating item is wrapped in a one-element list and drawn at the default snippet
        // rating size.
        data.ratingSnippet?.let {
            ratingView.visibility = View.VISIBLE
            ratingView.bindRatingData(
                SnippetDefaults.DEFAULT_RATING_SIZE,
                arrayListOf(it)
            )

        } ?: run {
            ratingView.visibility = View.GONE
        }

        // This block runs after the ratingSnippet block, so a rating container hides ratingView
        // even when ratingSnippet is set. It also hides the bottom bar, but the bottomRating block
        // below shows it again if bottomRating is present.
        data.ratingContainer?.let {
            ratingView.visibility = View.GONE
            ratingBar.visibility = View.VISIBLE
            bottomRatingBar.visibility = View.GONE

            // A new listener is created on every bind, holding this view and the current data, so
            // a rating change always reports the latest bound item.
            ratingBar.setOnRatingChangeListener(
                RatingChangeListener(
                    container = it,
                    snippet = this,
                    data = data
                )
            )
        } ?: run {
            ratingBar.visibility = View.GONE
        }
        data.bottomRating?.let {
            bottomRatingBar.visibility = View.VISIBLE
            // A missing value shows zero filled stars.
            bottomRatingBar.setRating(it.value?.toInt() ?: 0)
            // The star fill falls back to sushi_black when starColor is absent or cannot be
            // resolved.
            bottomRatingBar.setFilledColor(
                context.resolveColorData(it.starColor) ?: resources.getColor(R.color.sushi_black)
            )
            // The new rating is written into the click action's data before the callback runs, but
            // only when that data is a PostOrderReviewActionData, so the callback sees the updated
            // action.
            bottomRatingBar.setOnRatingChangeListener { newRating ->
                (it.clickAction?.actionData as? PostOrderReviewActionData)?.rating = newRating
                interaction?.onCrystalSnippet1RatingViewClicked(
                    it.clickAction,
                    data,
                    newRating
                )

                false
            }
        } ?: run {
            bottomRatingBar.visibility = View.GONE
        }

        // The footer shows only when footerData has title text. Its background falls back to
        // sushi_brown_050 when bgColor is missing or cannot be resolved.
        data.footerData?.titleData?.let {
            footerView.visibility = View.VISIBLE
            footerView.bindTextDataWithDefaults(
                ZTextData.create(
                    type = 11,
                    textData = it,
                    defaultColor = R.color.sushi_black
                )
            )

            val bgColor = context.resolveColorData(data.footerData?.bgColor)
            bgColor?.let {
                footerView.setBackgroundColor(bgColor)
            } ?: run {
                footerView.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_brown_050))
            }

        } ?: run {
            footerView.visibility = View.GONE
        }

        // Right Icon
        rightIcon.setIconDataWithFallback(data.rightIconData)

        // The side next to a left image or a right button gets macro spacing, and an open side
        // gets base spacing. For example, a left image with no right button gives a macro left
        // margin and a base right margin.
        if (data.leftImage != null && data.rightButton != null) {
            container.setMarginsIfChanged(spacingMacro, 0, spacingMacro, 0)
        } else if (data.leftImage != null) {
            container.setMarginsIfChanged(spacingMacro, 0, spacingBase, 0)
        } else if (data.rightButton != null) {
            container.setMarginsIfChanged(spacingBase, 0, spacingMacro, 0)
        } else {
            container.setMarginsIfChanged(spacingBase, 0, spacingBase, 0)
        }
    }

    /**
     * A private nested class, not an inner one, so it receives the snippet explicitly. Because it
     * is nested, it can still reach the snippet's private ratingBar.
     */
    private class RatingChangeListener(
        val container: OrderHistoryType2RatingContainer,
        val snippet: CrystalSnippetType1,
        val data: CrystalSnippetDataType1
    ) : FeedbackRatingBar.OnRatingChangeListener {
        /**
         * Order of steps: store the rating in the action data, redraw the bar, notify the
         * interaction, then log a click with ratingContainer if a logger and tracking provider
         * exist. The callback gets null action data when the action data is not a
         * PostOrderReviewActionData.
         */
        override fun onRatingChanged(rating: Int) {
            (container.clickAction?.actionData as? PostOrderReviewActionData)?.rating = rating
            snippet.ratingBar.updateRating(rating)
            snippet.interaction?.onCrystalSnippet1RatingStarBarClicked(
                container.clickAction?.actionData as? PostOrderReviewActionData,
                data,
                rating
            )

            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(data.ratingContainer)
        }
    }

    /**
     * Uses the system display density, not this view's context, and, as a member extension, is
     * callable only inside this class.
     */
    fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

    companion object {
        const val ZERO = 0
    }
}
