/*
 * Builds a checkable input row with a pair of stacked images beside its text, and styles that text
 * with colored, resized and struck-through spans. The init block puts both images in one frame and
 * places that frame before or after the inherited views. setPrimaryWithDetails sets the title,
 * colors and enabled state from an open flag, and setStrikethroughSubtitle styles the subtitle.
 * centerLayout and alignTopWithSpacing are two ways to align the row; each sets the row gravity,
 * the frame gravity and three top margins.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.molecules.ReverseLayoutInputField
import com.zomato.ui.atomiclib.utils.setLayoutGravity
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults

class DualImageCheckableStrip @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0, type: Int = 0, reverseLayout: Boolean = false, layout: Int = 0) : ReverseLayoutInputField(ctx, attrs, defStyleAttr, defStyleRes, type, reverseLayout, layout) {

    /**
     * When true, setPrimaryWithDetails leaves the delivery time at full size instead of shrinking
     * it to 0.75.
     */
    var shouldIgnoreCustomFontInSubtitle: Boolean = false
    var primaryImageView: RoundedImageView? = null
    var secondaryImageView: ZRoundedImageView? = null
    var frameLayout: FrameLayout? = null

    init {
        primaryImageView = RoundedImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ResourceHelper.getDimensionPixelOffset(R.dimen.size_48), ResourceHelper.getDimensionPixelOffset(R.dimen.size_48))
            scaleType = ImageView.ScaleType.CENTER_CROP
            cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
            borderWidth = ResourceHelper.getDimension(R.dimen.border_stroke_width)
        }

        secondaryImageView = ZRoundedImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(ResourceHelper.getDimensionPixelOffset(R.dimen.veg_non_veg_icon_dimen_add_ons), ResourceHelper.getDimensionPixelOffset(R.dimen.veg_non_veg_icon_dimen_add_ons))
            (layoutParams as LinearLayout.LayoutParams).gravity = Gravity.START
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

        // Clipping is off so that children pushed past the frame's wrapped bounds by margins still
        // draw. secondaryImageView is added second, so it draws above primaryImageView.
        frameLayout = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            clipChildren = false
            clipToPadding = false
            addView(primaryImageView)
            addView(secondaryImageView)
        }

        // Layout type 1 or a reversed layout puts the images first
        when {
            layout == 1 -> addView(frameLayout, 0)

            reverseLayout -> addView(frameLayout, 0)

            else -> addView(frameLayout)
        }

    }

    /**
     * An empty state array matches every state, so this one color tints the button whether it is
     * checked, unchecked or disabled.
     */
    private fun setDisabledStateColorForCompoundButton(colorInt: Int) {
        compoundButton?.buttonTintList = ColorStateList(arrayOf(IntArray(0)), intArrayOf(colorInt))
    }

    fun setStrikethroughSubtitle(unMarked: String?, nonStriked: String) {
        // Here only the view's text is set, and secondaryText keeps its previous value.
        if (unMarked.isNullOrEmpty()) {
            secondaryTextView?.text = nonStriked
        } else {
            val subText = unMarked + nonStriked
            val sb = SpannableString(subText)
            sb.apply {
                setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.sushi_grey_600)),
                        0, unMarked.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StrikethroughSpan(), 0, unMarked.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // This span starts at unMarked.length + 1, so the first character of nonStriked
                // gets no span. With "200" and " 150", the text "200 150" is grey and struck over
                // 0..3, index 3 (the space) is unstyled, and 4..7 is black. An empty nonStriked
                // puts the start past the end, and setSpan rejects that.
                setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.sushi_black)),
                        unMarked.length + 1, subText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // secondaryText stores only the plain characters, while the view gets the spanned
            // text.
            secondaryText = sb.toString()
            secondaryTextView?.text = sb
        }
    }

    fun setPrimaryWithDetails(details: String, deliveryTime: String, isOpen: Boolean) {
        val textToDisplay: SpannableString

        // The closed state greys both texts and the control, and disables both the button and the
        // whole strip.
        if (!isOpen) {
            val greyColor = ResourceHelper.getColor(R.color.sushi_grey_500)
            controlColor = greyColor
            primaryTextView?.setTextColor(greyColor)
            secondaryTextView?.setTextColor(greyColor)
            compoundButton?.isEnabled = false

            setDisabledStateColorForCompoundButton(ContextCompat.getColor(context, R.color.sushi_grey_300))
            isEnabled = false
        } else {
            val blackColor = ResourceHelper.getColor(R.color.sushi_black)
            controlColor = ResourceHelper.getColor(R.color.sushi_red_500)
            primaryTextView?.setTextColor(blackColor)
            secondaryTextView?.setTextColor(blackColor)
            compoundButton?.isEnabled = true
            isEnabled = true
        }

        val primaryText = this.primaryText ?: ""
        val connector = "\n"
        // Titles under 25 characters, or empty details, keep details on the title's line, and
        // longer titles push them to a new line. The divider is always one character, and the +1
        // offset below depends on that.
        val divider = if (primaryText.length < 25 || details.isEmpty()) " " else connector
        textToDisplay = SpannableString(primaryText + divider + details + connector + deliveryTime)

        // Example: the title "Paneer Tikka" (12), details "Bestseller" (10) and delivery "30 mins"
        // (7) give "Paneer Tikka Bestseller\n30 mins", length 31. The details span covers 13..23
        // and the delivery span covers 24..31.
        with(primaryText.length + 1) {
            textToDisplay.setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.sushi_red_600)), this, this + details.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textToDisplay.setSpan(RelativeSizeSpan(0.75f), this, this + details.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textToDisplay.setSpan(ForegroundColorSpan(ResourceHelper.getColor(if (isOpen) R.color.sushi_blue_400 else R.color.sushi_grey_500)), textToDisplay.length - deliveryTime.length, textToDisplay.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (!shouldIgnoreCustomFontInSubtitle) {
            textToDisplay.setSpan(RelativeSizeSpan(0.75f), textToDisplay.length - deliveryTime.length, textToDisplay.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // primaryText now holds the combined string, so a second call appends details to this
        // result, not to the bare title.
        this.primaryText = textToDisplay.toString()
        if (reverseLayout) {
            primaryTextView?.text = textToDisplay
            // Bottom padding from dimen_10 is added only when a delivery time is present.
            primaryTextView?.setPadding(0, 0, 0, if (deliveryTime.isNotEmpty()) context.resources.getDimensionPixelSize(R.dimen.dimen_10) else 0)
        } else {
            compoundButton?.text = textToDisplay
        }

        requestLayout()
    }

    fun centerLayout() {
        gravity = Gravity.CENTER_VERTICAL

        frameLayout?.let { setLayoutGravity(Gravity.CENTER_VERTICAL, it) }
        primaryTextView?.setMarginsFromDimensWithDefaults(top = R.dimen.checkable_primary_spacing_top)
        compoundButton?.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_femto)
        secondaryImageView.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_femto)
    }

    /**
     * Both arguments are dimension resource ids, not pixels, and become the top margins of the
     * button and the secondary image.
     */
    fun alignTopWithSpacing(topSpacingDimen: Int, veg_non_veg_top_padding: Int) {
        gravity = Gravity.TOP

        frameLayout?.let { setLayoutGravity(Gravity.TOP, it) }
        primaryTextView?.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_femto)
        compoundButton?.setMarginsFromDimensWithDefaults(top = topSpacingDimen)
        secondaryImageView.setMarginsFromDimensWithDefaults(top = veg_non_veg_top_padding)
    }


}
