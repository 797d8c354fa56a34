/*
 * Renders a list row with a checkbox, an optional animated checkbox, a left image or icon, a
 * title, a subtitle with an optional clickable suffix, top and bottom separators, an optional
 * bottom button and a background. The data comes from ImageTextCheckBox3Data. setData stores the
 * item, then picks a per-state variant (checkedData or uncheckedData) from the checkbox state.
 * Each private helper reads that variant first and falls back to the stored item field by field.
 * User actions, animation completion and errors are all reported through the optional
 * CheckBoxInteraction; if none is set, those events are dropped. The stored data also carries
 * state back out, through the isTracked and isCheckboxAnimated flags.
 */
package com.zomato.ui.lib.snippets

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setCornerRadiiOutline
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * A ConstraintLayout whose child views come from R.layout.checkbox_type3. Its content is replaced
 * on each setData call, so every helper resets the visibility, listeners and layout values it may
 * have changed on an earlier call.
 */
class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<ImageTextCheckBox3Data> {

    /**
     * Holds the last non-null item passed to setData. The helpers use it as the fallback when the
     * per-state variant lacks a field, and the checkbox and animation listeners read it at event
     * time rather than capturing it.
     */
    @JvmField var data: ImageTextCheckBox3Data? = null
    val currentData: ImageTextCheckBox3Data? get() = data
    private val resources: Resources = context.resources
    private val bottomSeparator: ZSeparator
    private val bottomButton: ZButton
    val checkBox: ZCheckBox
    private val checkBoxLottie: ZLottieAnimationView
    private val leftIcon: ZIconFontTextView
    private val leftImage: ZRoundedImageView
    private val subtitle: ZTextView
    private val title: ZTextView
    private val topSeparator: ZSeparator

    /**
     * Receives clicks, check changes, animation completion and errors; every call goes through ?.,
     * so a null interaction turns them into no-ops.
     */
    var interaction: CheckBoxInteraction? = null

    sealed class SnippetMarker {
        object EmptyMarker : SnippetMarker()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.checkbox_type3, this, true)
        bottomSeparator = findViewById(R.id.bottomSeparator)
        bottomButton = findViewById(R.id.bottom_button)
        checkBox = findViewById(R.id.checkbox)
        checkBoxLottie = findViewById(R.id.checkbox_lottie)
        leftIcon = findViewById(R.id.leftIcon)
        leftImage = findViewById(R.id.leftImage)
        subtitle = findViewById(R.id.subtitle)
        title = findViewById(R.id.title)
        topSeparator = findViewById(R.id.topSeparator)

        // Runs once per view. If the stored checkbox has already finished animating, a new start
        // is cancelled at once, and the cancel callback then runs finishAnimation, which restores
        // the static checkbox. That way a repeated bind does not replay the Lottie.
        checkBoxLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                try {
                    val cbData = currentData?.checkBoxData
                    if (cbData != null && cbData.isCheckboxAnimated) {
                        animator.cancel()
                    }
                } catch (e: Exception) {
                    interaction?.onError(e)
                }
            }

            override fun onAnimationEnd(animator: Animator) = finishAnimation(this@ZCheckBoxType3Snippet)

            override fun onAnimationCancel(animator: Animator) = finishAnimation(this@ZCheckBoxType3Snippet)

            override fun onAnimationRepeat(animator: Animator) = Unit
        })
    }

    /**
     * The argument is the per-state variant; each field falls back to the stored item. The
     * background is cleared first so that a previous bind's drawable never lingers.
     */
    private fun setBackground(data: ImageTextCheckBox3Data?) {
        background = null
        val bgColorData = data?.bgColor ?: this.data?.bgColor
        val borderColorData = data?.borderColor ?: this.data?.borderColor
        if (bgColorData != null) {
            // Padding follows the variant's or the item's layout config. If neither has one, it
            // defaults to sushi_spacing_macro at start and end only.
            val layoutConfigData = data?.layoutConfigData ?: this.data?.layoutConfigData ?: LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_macro,
                paddingEnd = R.dimen.sushi_spacing_macro
            )
            setPaddingFromData(layoutConfigData)
            // The corner radius and border width are read only from the stored item, not from the
            // variant. Both colours fall back to sushi_white when they cannot be resolved.
            setRectBackgroundWithDefaults(
                context.resolveColorData(bgColorData) ?: ContextCompat.getColor(context, R.color.sushi_white),
                (this.data?.cornerRadius?.toPixels()
                    ?: resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)).toFloat(),
                context.resolveColorData(borderColorData) ?: ContextCompat.getColor(context, R.color.sushi_white),
                this.data?.borderWidth?.toPixels()
                    ?: resources.getDimension(R.dimen.dimen_point_five).toInt())
        } else {
            // With no background colour, a row without a checkbox gets no background. A checkbox
            // row gets the theme's selectableItemBackground ripple unless shouldForceHideRipple is
            // true.
            if (this.data?.checkBoxData == null) {
                background = null
            } else if (this.data?.shouldForceHideRipple != true) {
                val value = TypedValue()
                context.theme.resolveAttribute(R.attr.selectableItemBackground, value, true)
                setBackgroundResource(value.resourceId)
            }
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Binds the optional button under the row; with no button data from either source, the button
     * is hidden.
     */
    private fun setBottomButton(data: ImageTextCheckBox3Data?) {
        val buttonData = data?.bottomButtonData ?: this.data?.bottomButtonData
        bottomButton.apply {
            if (buttonData != null) {
                ZButton.setButtonData(this, buttonData)
                // Only the "underlined" type keeps font padding and gets a sushi_spacing_nano
                // bottom padding; every other type gets sushi_spacing_femto on all four sides.
                if (buttonData.type == "underlined") {
                    includeFontPadding = true
                    setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    )
                } else {
                    includeFontPadding = false
                    setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                }
                setOnClickListener {
                    interaction?.onItemClick(buttonData.clickAction)
                }
                // Returning here skips the GONE below, so that line only runs when there is no
                // button data.
                return
            }
            visibility = View.GONE
        }
    }

    /**
     * The separator comes from the variant or the stored item, but the margin config comes only
     * from the stored item. Its default is sushi_spacing_base on the first side and femto on the
     * rest.
     */
    private fun setBottomSeparator(imageTextCheckBox3Data: ImageTextCheckBox3Data?) {
        val bottomSeparator = imageTextCheckBox3Data?.bottomSeparator ?: data?.bottomSeparator
        val separatorConfigData = data?.separatorConfigData ?: LayoutConfigData(
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto
        )
        this.bottomSeparator.setMarginsFromData(separatorConfigData)
        // The colour is applied before the visibility check, falling back to sushi_grey_100 when
        // the colour data is missing or cannot be resolved.
        this.bottomSeparator.setSeparatorColor(
            context?.resolveColorData(bottomSeparator?.colorData)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        )
        val bottomSeparatorType = bottomSeparator?.snippetConfigSeparatorType
        // A separator without a snippetConfigSeparatorType is hidden, even if it has a colour.
        if (bottomSeparatorType == null) {
            this.bottomSeparator.visibility = View.GONE
            return
        }
        // "dashed" and "thick" map to their own type ids; any other string, including null, maps
        // to 0.
        this.bottomSeparator.setZSeparatorType(
            when (bottomSeparatorType.type) {
                "dashed" -> 4
                "thick" -> 5
                else -> 0
            }
        )
        this.bottomSeparator.visibility = View.VISIBLE
    }

    /**
     * Replaces any earlier row click listener, so the last caller wins. The action may be null and
     * is passed to onItemClick unchanged.
     */
    private fun setRootItemClickListener(itemData: ActionItemData?) {
        setOnClickListener {
            interaction?.onItemClick(itemData)
        }
    }

    /**
     * Makes the subtitle's suffix text tappable. It must run after the subtitle text is set,
     * because it searches the rendered subtitle.text.
     */
    private fun setSuffixClick(data: ImageTextCheckBox3Data?) {
        val subtitleData = data?.subtitleData ?: this.data?.subtitleData
        val suffixTextData = subtitleData?.suffixButton?.text
        var isCustomSuffixAction = false
        // A custom suffix needs three things: a click action, non-empty suffix text, and that text
        // appearing in the shown subtitle.
        if (subtitleData?.suffixButton?.clickAction != null && !suffixTextData.isNullOrEmpty() && subtitle.text.contains(suffixTextData)) {
            isCustomSuffixAction = true
        }
        if (!isCustomSuffixAction) {
            // Clears the link handling a previous bind may have installed on this subtitle.
            subtitle.movementMethod = null
            subtitle.isClickable = false
            // Runs after the checkbox branch of setData, so the checkbox's row click stays unless
            // a suffix action replaces it.
            subtitleData?.suffixButton?.clickAction?.let { setRootItemClickListener(it) }
            return
        }
        // Only the first occurrence is styled. For example, with the subtitle "Pay later. Know
        // more" and the suffix "Know more", spanIndex is 11 and both spans cover 11 to 20.
        val spanIndex = subtitle.text.indexOf(suffixTextData!!)
        val ssb = SpannableStringBuilder(subtitle.text)
        ssb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.sushi_grey_800)),
            spanIndex,
            spanIndex + suffixTextData.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The click span sends the suffix action to onSuffixClick rather than onItemClick, and
        // drops the underline the default link style would draw.
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    interaction?.onSuffixClick(subtitleData?.suffixButton?.clickAction)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            spanIndex,
            spanIndex + suffixTextData.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        subtitle.setText(ssb, TextView.BufferType.SPANNABLE)
        // LinkMovementMethod is what routes taps to the ClickableSpan; a zero highlight colour
        // hides the tap highlight on the span.
        subtitle.movementMethod = LinkMovementMethod.getInstance()
        subtitle.highlightColor = 0
    }

    /**
     * The title falls back in order: variant title, item title, variant checkbox text, item
     * checkbox text. Both texts allow up to 8 lines and default to sushi_grey_900.
     */
    private fun setTextData(imageTextCheckBox3Data: ImageTextCheckBox3Data?) {
        val titleData = imageTextCheckBox3Data?.titleData ?: data?.titleData
            ?: imageTextCheckBox3Data?.checkBoxData?.text ?: data?.checkBoxData?.text
        this.title.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                23,
                titleData,
                defaultTextColor = R.color.sushi_grey_900,
                maxLines = 8
            )
        )
        val subtitleData = imageTextCheckBox3Data?.subtitleData ?: data?.subtitleData
        this.subtitle.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                22,
                subtitleData,
                defaultTextColor = R.color.sushi_grey_900,
                maxLines = 8
            )
        )
        // Runs last so the suffix search sees the subtitle that was just set.
        setSuffixClick(imageTextCheckBox3Data)
    }

    /**
     * Works like setBottomSeparator, but its default margin config puts sushi_spacing_base on the
     * second side instead of the first.
     */
    private fun setTopSeparator(imageTextCheckBox3Data: ImageTextCheckBox3Data?) {
        val topSeparator = imageTextCheckBox3Data?.topSeparator ?: data?.topSeparator
        val separatorConfigData = data?.separatorConfigData ?: LayoutConfigData(
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_femto,
            R.dimen.sushi_spacing_femto
        )
        this.topSeparator.setMarginsFromData(separatorConfigData)
        this.topSeparator.setSeparatorColor(
            context?.resolveColorData(topSeparator?.colorData)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_100)
        )
        val topSeparatorType = topSeparator?.snippetConfigSeparatorType
        if (topSeparatorType == null) {
            this.topSeparator.visibility = View.GONE
            return
        }
        val separatorType = when (topSeparatorType.type) {
            "dashed" -> 4
            "thick" -> 5
            else -> 0
        }
        this.topSeparator.setZSeparatorType(separatorType)
        this.topSeparator.visibility = View.VISIBLE
    }

    /**
     * A null item is ignored, so the view keeps showing the previous item.
     */
    override fun setData(data: ImageTextCheckBox3Data?) {
        if (data == null) return
        this.data = data
        val isChecked = data.checkBoxData?.isChecked == true
        // A checked row uses checkedData, which may be null. In that case every helper falls back
        // to the item itself, which is the same result an unchecked row gets when it has no
        // uncheckedData.
        val localData = if (isChecked) {
            data.checkedData
        } else {
            data.uncheckedData ?: data
        }
        // The impression is sent at most once per item object, because isTracked is set on the
        // data even when no tracking provider exists.
        if (!data.isTracked) {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
                it.trackImpression(data)
            }
            data.isTracked = true
        }
        val leftImgData = localData?.leftImage ?: data.leftImage
        val leftIconData = localData?.leftIcon ?: data.leftIcon
        // The image takes precedence over the icon; when the image is shown, the icon is hidden
        // without being bound.
        if (leftImgData != null) {
            leftIcon.visibility = View.GONE
            leftImage.loadImageAndToggleVisibilityDefault(leftImgData, 1.0f)
            // Only an image with a non-zero width and height sets its own size
            val sizedImgData = if (leftImgData.width != null && leftImgData.width != 0 &&
                leftImgData.height != null && leftImgData.height != 0
            ) leftImgData else null
            if (sizedImgData != null) {
                leftImage.layoutParams.width = sizedImgData.width!!.toPixels()
                leftImage.layoutParams.height = sizedImgData.height!!.toPixels()
            } else {
                // An image with a missing or zero width or height uses the size_32 dimension for
                // both sides.
                leftImage.layoutParams.width = getDimenPixels(R.dimen.size_32, context)
                leftImage.layoutParams.height = getDimenPixels(R.dimen.size_32, context)
            }
            leftImage.requestLayout()
        } else {
            leftImage.visibility = View.GONE
            leftIcon.setIconDataWithFallback(leftIconData, View.GONE)
        }
        val shouldCenterAlignImages = localData?.shouldCenterAlignImages ?: data.shouldCenterAlignImages
        // Vertically align the images to the center
        if (shouldCenterAlignImages == true) {
            (leftImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = getDimenPixels(R.dimen.sushi_spacing_femto, context)
                verticalBias = 0.5f
                bottomToBottom = subtitle.id
                topToBottom = -1
                bottomToTop = -1
                topToTop = title.id
            }
            leftImage.layoutParams = (leftImage.layoutParams as ConstraintLayout.LayoutParams)
            // The icon receives the same LayoutParams object as the image, so both share one set
            // of constraints.
            leftIcon.layoutParams = (leftImage.layoutParams as ConstraintLayout.LayoutParams)
            (checkBox.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = getDimenPixels(R.dimen.sushi_spacing_femto, context)
                bottomToBottom = subtitle.id
            }
            checkBox.layoutParams = (checkBox.layoutParams as ConstraintLayout.LayoutParams)
            (checkBoxLottie.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = getDimenPixels(R.dimen.sushi_spacing_femto, context)
                startToStart = -1
            }
            (checkBox.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = subtitle.id
            checkBoxLottie.layoutParams = (checkBoxLottie.layoutParams as ConstraintLayout.LayoutParams)
        }
        // The old listeners are removed before the new state is applied, so the isChecked
        // assignment below does not report a programmatic change to onCheckedChanged.
        checkBox.setOnCheckedChangeListener(null)
        setOnClickListener(null)
        if (data.checkBoxData != null) {
            // The Lottie is used only when all three hold: the data asks for animation, the
            // interaction agrees for this id, and an animation URL exists. With no interaction,
            // the static checkbox is shown.
            val shouldUseLottieRes = data.checkBoxData?.shouldAnimateCheckbox == true &&
                    interaction?.shouldAnimateCheckBox(data.id) == true &&
                    data.checkBoxData?.animationData?.url.isNullOrEmpty().not()
            if (shouldUseLottieRes) {
                checkBox.visibility = View.GONE
                checkBoxLottie.visibility = View.VISIBLE
                // A missing repeatCount means 0, so the animation plays once before onAnimationEnd
                // restores the static checkbox.
                checkBoxLottie.repeatCount = data.checkBoxData?.animationData?.repeatCount ?: 0
                checkBoxLottie.setAnimationFromUrl(data.checkBoxData?.animationData?.url)
                checkBoxLottie.playAnimation()
            } else {
                checkBoxLottie.visibility = View.GONE
                checkBox.visibility = View.VISIBLE
            }
            val color = data.checkBoxData?.color?.let { context.resolveColorData(it) }
                ?: ContextCompat.getColor(context, R.color.sushi_grey_600)
            // A single empty state set matches every state, so one colour tints the box whether it
            // is checked, unchecked or disabled. The colour defaults to sushi_grey_600.
            checkBox.buttonTintList = ColorStateList(
                arrayOf(IntArray(0)),
                intArrayOf(color)
            )
            checkBox.setOnCheckedChangeListener(null)
            val clickData = data.checkBoxData?.clickActionData ?: data.clickAction
            // A row click sends the checkbox's own action if present, otherwise the item's
            // clickAction; setTextData may later replace it with a suffix action.
            setRootItemClickListener(clickData)
            if (data.checkBoxData?.isDisabled == true) {
                with(checkBox) {
                    isEnabled = false
                    isFocusable = false
                    isClickable = false
                }
            } else {
                with(checkBox) {
                    isEnabled = true
                    isFocusable = true
                    isClickable = true
                }
            }
            checkBox.isChecked = isChecked
            // A disabled checkbox gets no change listener, so it never reports onCheckedChanged.
            if (checkBox.isEnabled) {
                checkBox.setOnCheckedChangeListener { _, checked ->
                    interaction?.onCheckedChanged(checked, this.data)
                }
            }
        } else {
            // Without checkbox data, both checkbox views are hidden and the row keeps no click
            // listener from this method.
            checkBox.visibility = View.GONE
            checkBoxLottie.visibility = View.GONE
        }
        // Text is bound before the other parts because setSuffixClick may override the row click
        // listener set above.
        setTextData(localData)
        setBottomSeparator(localData)
        setTopSeparator(localData)
        setBottomButton(localData)
        setBackground(localData)
        setCornerRadiiOutline(data)
    }

    /**
     * Callbacks for the host. shouldAnimateCheckBox is asked on each bind of an item with animated
     * checkbox data, and onAnimationComplete receives the item id once the Lottie ends or is
     * cancelled.
     */
    interface CheckBoxInteraction {
        fun onCheckedChanged(isChecked: Boolean, data: ImageTextCheckBox3Data?)
        fun shouldAnimateCheckBox(id: String?): Boolean
        fun onItemClick(item: ActionItemData?)
        fun onSuffixClick(item: ActionItemData?)
        fun onError(e: Exception)
        fun onAnimationComplete(id: String?)
    }

    companion object {
        /**
         * Restores the static checkbox and records isCheckboxAnimated on the stored data, so the
         * next animation start for this item is cancelled. Any exception raised here, including
         * one from onAnimationComplete, is passed to onError instead of propagating.
         */
        fun finishAnimation(snippet: ZCheckBoxType3Snippet) {
            try {
                snippet.checkBox.visibility = View.VISIBLE
                snippet.checkBoxLottie.visibility = View.GONE
                snippet.data?.checkBoxData?.isCheckboxAnimated = true
                snippet.interaction?.onAnimationComplete(snippet.data?.id)
            } catch (e: Exception) {
                snippet.interaction?.onError(e)
            }
        }
        const val DEFAULT_OFFSET = 0
    }
}
