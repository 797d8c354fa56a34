/*
 * Renders a snippet row as a ConstraintLayout: a title, two subtitles, a left icon or image, right
 * and bottom buttons, optional separators and a checkbox, all bound in setData from
 * V2ImageTextSnippetDataType15. When the data carries an image list, setData binds the first image
 * and calls animateLeftImage. WeakCallbackHolder then reports back through onAnimationFinished,
 * which waits one second, binds the next image (wrapping to the first) and animates again. The
 * loop keeps its position and play count inside currentData's imageContainer, so rebinding the
 * same data object continues from where it stopped. Pending steps are dropped on detach and
 * resumed on attach through isAnimationStepPending.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type15

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsIfChangedWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.atom.ContainerClickListener
import com.zomato.ui.lib.organisms.snippets.headers.SnippetClickListener
import java.lang.ref.WeakReference

class V2ImageTextSnippetType15View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageTextType15ActionListener? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataSetter<V2ImageTextSnippetDataType15>, AnimationFinishCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Last non-null data passed to setData; click handlers read it when clicked, and the animation
     * loop writes its position and count into its imageContainer.
     */
    var currentData: V2ImageTextSnippetDataType15? = null
    /**
     * Main-looper handler that runs the delayed animation steps; removing all its callbacks
     * cancels any queued step.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Fallback pixel size for a left image whose width or height is not given.
     */
    private val defaultImageSize = context.resources.getDimensionPixelSize(R.dimen.size_20)
    private val bottomButton: ZButton
    private val bottomSeparator: ZSeparator
    private val leftIconView: ZIconFontTextView
    private val leftImageView: ZRoundedImageView
    private val rightButton: ZButton
    private val rightContainer: LinearLayout
    private val subtitle1View: ZTextView
    private val subtitle2View: ZTextView
    private val titleView: ZTextView
    private val topSeparator: ZSeparator
    val checkBox: ZCheckBox
    /**
     * Created in init with a WeakReference to this view; it runs the scale animation and calls
     * onAnimationFinished.
     */
    private var imageAnimator: WeakCallbackHolder? = null
    /**
     * True from the moment a delayed step is posted until it runs, so a step dropped by detaching
     * can be re-posted on attach.
     */
    private var isAnimationStepPending = false

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_15, this)
        bottomButton = findViewById(R.id.bottom_button)
        bottomSeparator = findViewById(R.id.bottom_separator)
        leftIconView = findViewById(R.id.iconFont)
        leftImageView = findViewById(R.id.leftImage)
        rightButton = findViewById(R.id.rightButton)
        rightContainer = findViewById(R.id.rightContainer)
        subtitle1View = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        titleView = findViewById(R.id.title)
        topSeparator = findViewById(R.id.top_separator)
        checkBox = findViewById(R.id.checkbox)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Passes currentData as it is at click time, so the listener sees the most recently bound
        // data rather than the data present at construction.
        rightButton.setOnClickListener { interaction?.onImageTextType15V2RightActionClick(currentData) }
        bottomButton.setOnClickListener(ContainerClickListener(this, 19))
        imageAnimator = WeakCallbackHolder(WeakReference(this))
    }

    private fun setupCheckbox(data: CheckBoxData?) {
        // The old listener is removed first so applying the new checkbox data cannot report a
        // change into the previously bound data.
        checkBox.setOnCheckedChangeListener(null)
        if (data != null) {
            checkBox.visibility = View.VISIBLE
            checkBox.setCheckBoxData(ZCheckboxData.createFromCheckBoxData(data))
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                data.isChecked = isChecked
                checkBox.isChecked = data.isChecked!!
                interaction?.onCheckboxStateChanged(data.clickActionData)
            }
        } else {
            checkBox.visibility = View.GONE
        }
    }

    /**
     * Applies the same top margin to every element along the top row, so the row moves down evenly
     * when the top separator takes space.
     */
    private fun setupMarginForTopSeparator(sideMargins: Int) {
        titleView?.setMarginsIfChangedWithDefaults(top = sideMargins)
        rightContainer?.setMarginsIfChangedWithDefaults(top = sideMargins)
        leftImageView?.setMarginsIfChangedWithDefaults(top = sideMargins)
        leftIconView?.setMarginsIfChangedWithDefaults(top = sideMargins)
    }

    fun bindLeftImage(leftImage: ImageData?, currentIndex: Int) {
        // A missing URL leaves the image view as it is; setData hides it itself when there is
        // nothing to show.
        if (leftImage?.url == null) return

        // Width and height come from the data converted with toPixels; a missing value falls back
        // to the size_20 dimension.
        val width = leftImage.width?.toPixels() ?: defaultImageSize
        val height = leftImage.height?.toPixels() ?: defaultImageSize
        if (leftImage.type == ImageType.CIRCLE) {
            leftImageView.scaleType = ImageView.ScaleType.CENTER
            leftImageView.cornerRadius = defaultImageSize / 2f
        } else {
            leftImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            leftImageView.cornerRadius = 0f
        }
        (leftImageView.layoutParams as? LayoutParams)?.apply {
            // Layout params are reassigned only when a size differs, leaving them untouched when
            // an image of the same size is rebound.
            if (this.width != width || this.height != height) {
                this.width = width
                this.height = height
            }
        }
        leftImageView.loadImageAndToggleVisibilityDefault(leftImage, null)
        // Stores the bound index in the shared container; onAnimationFinished adds one to it to
        // choose the next image.
        currentData?.imageContainer?.animationCurrentImagePosition = currentIndex
    }

    // Plays the image animation until the repeat count is used up, otherwise keeps the image visible.
    fun animateLeftImage() {
        currentData?.imageContainer?.let { imageContainer ->
            if (imageContainer.shouldAnimate == true &&
                (imageContainer.animationPlayedCurrentCount < (imageContainer.repeatCount ?: Int.MAX_VALUE))) {
                imageAnimator?.startScaleAnimation(leftImageView, imageContainer.animationDuration ?: 1000L)
                imageContainer.animationPlayedCurrentCount++
            } else {
                // Once animation is off or the count is used up, the last bound image simply stays
                // shown.
                leftImageView.visibility = View.VISIBLE
            }
        }
    }

    override fun onAnimationFinished() {
        // Drops any earlier queued step so at most one delayed step is pending at a time.
        handler.removeCallbacksAndMessages(null)
        isAnimationStepPending = true
        handler.postDelayed({
            isAnimationStepPending = false
            val imageContainer = currentData?.imageContainer
            if (imageContainer != null) {
                imageContainer.animationPlayedCurrentCount = imageContainer.animationPlayedCurrentCount?.plus(1) ?: 1
            }
            // Next index is the stored position plus one; with no stored position it starts at 0.
            // With three images and position 2 this gives 3.
            val animationCurrentImagePosition = currentData?.imageContainer?.animationCurrentImagePosition?.plus(1) ?: 0
            val imageData = currentData?.imageContainer?.images?.let { getItemAt(animationCurrentImagePosition, it) }
            // Past the last image, it wraps back to the first.
            if (imageData == null) {
                // Restarts the cycle at index 0 and records 0 as the current position.
                bindLeftImage(currentData?.imageContainer?.images?.let { getItemAt(0, it) }, 0)
            } else bindLeftImage(imageData, animationCurrentImagePosition)
            // Each step ends by trying to animate again, which either starts another scale
            // animation or just leaves the image visible.
            animateLeftImage()
        }, 1000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A step whose callback was removed on detach never cleared the flag, so it is re-posted
        // here with a fresh one-second delay.
        if (isAnimationStepPending) onAnimationFinished()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops queued steps from rebinding images while the view is off screen.
        handler.removeCallbacksAndMessages(null)
    }

    override fun setData(data: V2ImageTextSnippetDataType15?) {
        // Null data is ignored, so the previous binding stays on screen.
        data ?: return
        currentData = data
        if (data.clickAction != null) {
            // The whole row is clickable only when a click action exists; otherwise any listener
            // from an earlier bind is removed.
            setOnClickListener(SnippetClickListener(this, 15))
        } else {
            setOnClickListener(null)
        }
        setMarginsFromDimens(
            data.layoutConfig?.marginStart, data.layoutConfig?.marginTop, data.layoutConfig?.marginEnd,
            data.layoutConfig?.marginBottom
        )
        // Each padding side falls back to the zero dimension when the layout config leaves it
        // unset.
        val leftPadding = getDimenPixels(data.layoutConfig?.paddingStart ?: R.dimen.dimen_0, context)
        val topPadding = getDimenPixels(data.layoutConfig?.paddingTop ?: R.dimen.dimen_0, context)
        val rightPadding = getDimenPixels(data.layoutConfig?.paddingEnd ?: R.dimen.dimen_0, context)
        val bottomPadding = getDimenPixels(data.layoutConfig?.paddingBottom ?: R.dimen.dimen_0, context)
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        titleView.setMarkdownTextDataWithDefaults(ZTextData.create(23, data.titleData))

        subtitle1View.setMarkdownTextDataWithDefaults(
            ZTextData.create(22, data.subtitleData, color = R.color.sushi_grey_600)
        )
        subtitle2View.setMarkdownTextDataWithDefaults(
            ZTextData.create(23, data.subtitle2Data, color = R.color.sushi_blue_500)
        )
        ZButton.setButtonData(bottomButton, data.bottomButton)
        // The bottom padding depends on the button type: "underlined" gets mini spacing and every
        // other type, including null, gets femto spacing.
        if (data.bottomButton?.type == "underlined") {
            bottomButton.setPaddingFromDimensWithDefaults(
                bottom = R.dimen.sushi_spacing_mini
            )
        } else {
            bottomButton.setPaddingFromDimensWithDefaults(
                bottom = R.dimen.sushi_spacing_femto
            )
        }
        leftIconView.apply {
            // The icon shows only for a non-empty code; its size is derived from the icon's
            // fontSize combined with the title's font weight, or is 16dp when no fontSize is
            // given.
            if (!data.leftIconData?.code.isNullOrEmpty()) {
                visibility = View.VISIBLE
                text = data.leftIconData?.code
                data.leftIconData?.fontSize?.let { textSizeData ->
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(ZTextView.getTextSizeDimen(buildTextStyle(
                            TextSizeData(
                                data.titleData?.font?.weight,
                                textSizeData
                            )
                        )))
                    )
                } ?: setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                // An unresolvable or missing icon color falls back to blue 500.
                setTextColor(
                    resolveColorData(context, data.leftIconData?.color)
                        ?: ContextCompat.getColor(this@V2ImageTextSnippetType15View.context, R.color.sushi_blue_500)
                )
            } else {
                visibility = View.GONE
            }
        }
        ZButton.setButtonData(rightButton, data.button)
        val imageUrl = currentData?.leftImageData?.url
        val imagesListSize = currentData?.imageContainer?.images?.size ?: 0
        // This reads the icon visibility set just above, so it must run after the icon is bound.
        // With no image URL, no image list and no icon, the text starts flush; otherwise it is
        // indented by textStartingPadding or base spacing.
        if ((imageUrl.isNullOrEmpty() && imagesListSize <= 0) && leftIconView?.visibility == View.GONE) {
            titleView?.setPadding(getDimenPixels(R.dimen.dimen_0, context), titleView.paddingTop, titleView.paddingRight, titleView.paddingBottom)
            subtitle1View?.setPadding(getDimenPixels(R.dimen.dimen_0, context), subtitle1View.paddingTop, subtitle1View.paddingRight, subtitle1View.paddingBottom)
        }
        else {
            val textStartMargin = currentData?.textStartingPadding ?: getDimenPixels(R.dimen.sushi_spacing_base, context)
            titleView?.setPadding(textStartMargin, titleView.paddingTop, titleView.paddingRight, titleView.paddingBottom)
            subtitle1View?.setPadding(textStartMargin, subtitle1View.paddingTop, subtitle1View.paddingRight, subtitle1View.paddingBottom)
        }
        // Separators are shown only for an explicit true; null hides them.
        if (data.shouldShowBottomSeparator == true) bottomSeparator?.visibility = View.VISIBLE else bottomSeparator?.visibility = View.GONE
        // Showing the top separator pushes the top row down by base spacing instead of femto
        // spacing.
        if (data.shouldShowTopSeparator == true) {
            topSeparator?.visibility = View.VISIBLE
            setupMarginForTopSeparator(getDimenPixels(R.dimen.sushi_spacing_base, context))
        } else {
            topSeparator?.visibility = View.GONE
            setupMarginForTopSeparator(getDimenPixels(R.dimen.sushi_spacing_femto, context))
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        // Side constants 3 and 4 are TOP and BOTTOM. The bottom link is cleared first so TOP
        // gravity does not keep a bottom constraint from an earlier bind.
        constraintSet.clear(R.id.leftImage, 4)
        if (currentData?.leftImageGravity == Gravity.TOP) {
            // With TOP gravity the image hangs from the top barrier only; otherwise it is tied to
            // both barriers and sits between them.
            constraintSet.connect(R.id.leftImage, 3, R.id.topBarrier, 4, 0)
        } else {
            constraintSet.connect(R.id.leftImage, 4, R.id.imageViewsBottomBarrier, 4, 0)
            constraintSet.connect(R.id.leftImage, 3, R.id.topBarrier, 4, 0)
        }
        constraintSet.applyTo(this)
        val imagesCount = data.imageContainer?.images?.size ?: 0
        // An image list takes precedence over leftImageData, and only the list path starts the
        // animation loop.
        if (imagesCount > 0) {
            data.imageContainer?.images?.let { getItemAt(0, it) }?.run {
                bindLeftImage(this, 0)
                animateLeftImage()
            }
        } else if (!data.leftImageData?.url.isNullOrEmpty()) {
            bindLeftImage(data.leftImageData, 0)
        } else {
            leftImageView.visibility = View.GONE
        }
        // Bound last; a null checkbox data hides the checkbox.
        setupCheckbox(data.checkboxData)
    }
}
