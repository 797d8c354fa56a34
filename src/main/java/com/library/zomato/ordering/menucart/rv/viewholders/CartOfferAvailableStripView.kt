/*
 * A ConstraintLayout that inflates an offer-strip layout and fills it from a
 * V2CartOfferAvailableStripData through setData. The init block looks up the child views once and
 * wires the right and bottom button clicks. Those handlers read stripData when tapped, so they act
 * on whatever setData stored last. setData stores the data first, then sets text, images, prices
 * and visibility for each child. The isMultiFlow flag decides whether the left image moves into
 * the top-left slot and whether the price row shows. Clicks go to the optional listener, which can
 * be passed to the constructor or assigned later.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.V2CartOfferAvailableStripData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyNewShapeBackground
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zimageloader.ZImageLoader

class CartOfferAvailableStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    var listener: OfferStripViewHolder.OfferStripListener? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataSetter<V2CartOfferAvailableStripData> {

    /**
     * Holds the last value passed to setData. The click handlers in init read it at tap time, so
     * while it is null both buttons do nothing.
     */
    var stripData: V2CartOfferAvailableStripData? = null
    /**
     * Child views are held as nullable because findViewById returns null when an id is missing
     * from the inflated layout.
     */
    private val leftTopImage: ZRoundedImageView?
    private val titleView: ZTextView?
    private val priceContainer: LinearLayout?
    private val originalPriceView: ZTextView?
    private val finalPriceView: ZTextView?
    private val rightButton: ZTextView?
    private val leftImage: ZRoundedImageView?
    private val subtitle1View: ZTextView?
    private val rightImage: ZRoundedImageView?
    private val bottomButton: ZButton?
    private val bottomDotSeparator: ZSeparator?
    private val subtitle1LeftImageContainer: LinearLayout?

    init {
        // Inflates with this view as the parent, so the children are attached here. It must run
        // before the findViewById calls below, which search those children.
        View.inflate(context, R.layout.layout_v2_cart_offer_available_strip, this)

        val topContainer =
            findViewById<ConstraintLayout>(R.id.top_container)
        leftTopImage =
            findViewById(R.id.left_top_image)
        titleView =
            findViewById(R.id.title)
        priceContainer =
            findViewById(R.id.price_container)
        originalPriceView =
            findViewById(R.id.dish_original_price)
        finalPriceView =
            findViewById(R.id.dish_final_price)
        rightButton =
            findViewById(R.id.right_button)
        leftImage =
            findViewById(R.id.left_image)
        subtitle1View =
            findViewById(R.id.subtitle1)
        rightImage =
            findViewById(R.id.right_image)
        bottomButton =
            findViewById(R.id.bottom_button)
        bottomDotSeparator =
            findViewById(R.id.bottom_dot_separator)
        subtitle1LeftImageContainer =
            findViewById(R.id.subtitle1_left_image_container)

        // Forwards the bound bottomButton's clickAction. Nothing happens if there is no data, no
        // bottomButton entry or no listener.
        bottomButton?.setOnClickListener {
            stripData?.bottomButton?.let {
                listener?.onActionClicked(it.clickAction)
            }
        }
        // Same pattern as the bottom button, using the bound rightButton's clickAction.
        rightButton?.setOnClickListener {
            stripData?.rightButton?.let {
                listener?.onActionClicked(it.clickAction)
            }
        }
    }

    /**
     * Rebinds every child from data, so a recycled view carries nothing over. With null data, the
     * right button, both left images and the subtitle container are hidden. The price row and
     * separator stay visible, and the original price is built from the 0.0 fallback.
     */
    override fun setData(data: V2CartOfferAvailableStripData?) {
        stripData = data
        titleView?.apply {
            setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    33,
                    data?.title,
                    colorResId = R.color.sushi_black
                )
            )
        }

        // The background is reset before the branch below, so the button starts from a cleared
        // background whether it ends up hidden or restyled.
        ViewStyleUtils.clearBackground(rightButton)
        // Null or empty text hides the button. Otherwise the button is shown with a shape
        // background (fill, stroke, corner radius) and then a ripple that uses the same fill color
        // and corner radius.
        data?.rightButton?.text.let { text ->
            if (text.isNullOrEmpty()) {
                rightButton?.visibility = View.GONE
            } else {
                rightButton?.text = text
                rightButton?.visibility = View.VISIBLE
                rightButton?.applyNewShapeBackground(
                    fillColorResId = ResourceHelper.getColor(R.color.sushi_red_050),
                    cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_mini),
                    strokeColorResId = ResourceHelper.getColor(R.color.z_red),
                    strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five)
                )
                // The ripple helper takes the view itself, so a null check is used here instead of
                // a safe call.
                if (rightButton != null) ViewStyleUtils.setRippleBackground(
                    rightButton,
                    rippleColorResId = R.color.sushi_red_050,
                    cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
                )
            }
        }
        bottomButton?.setButtonData(
            data?.bottomButton,
            R.dimen.dimen_0
        )
        bottomButton?.compoundDrawablePadding =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        subtitle1View?.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                12,
                data?.subtitle1Data,
                colorResId = R.color.sushi_grey_600
            )
        )
        // Loads the right image with an aspect ratio of 1.68.
        rightImage?.loadImageAndToggleVisibilityDefault(
            data?.rightImageData,
            aspectRatio = 1.68f
        )
        // The dietary-tag image uses the top-left slot only outside multi-flow. Because the check
        // is == false, a null isMultiFlow also falls to the else branch and hides the image.
        if (!data?.resultantDietaryTagImageUrl.isNullOrEmpty() && data?.isMultiFlow == false) {
            leftTopImage?.let { ZImageLoader.load(it, null, data?.resultantDietaryTagImageUrl) }
            leftTopImage?.visibility = View.VISIBLE
        } else {
            leftTopImage?.visibility = View.GONE
        }
        // This block runs after the dietary-tag block, so in multi-flow it takes over the top-left
        // slot with the left image data and hides the regular left image. Without a left image
        // URL, only the regular left image is hidden.
        if (data?.leftImageData?.url.isNullOrEmpty()) {
            leftImage?.visibility = View.GONE
        } else {
            if (data?.isMultiFlow == true) {
                leftImage?.visibility = View.GONE
                leftTopImage?.visibility = View.VISIBLE
                leftTopImage?.loadImageAndToggleVisibilityDefault(
                    data?.leftImageData,
                    aspectRatio = 1f
                )
            } else {
                leftImage?.loadImageAndToggleVisibilityDefault(
                    data?.leftImageData,
                    aspectRatio = 1f
                )
            }
        }

        // The container is hidden only when both the left image URL and the subtitle text are
        // missing. For example, a subtitle with no image keeps it visible.
        if (data?.leftImageData?.url.isNullOrEmpty() && data?.subtitle1Data?.text.isNullOrEmpty()) {
            subtitle1LeftImageContainer?.visibility = View.GONE
        } else {
            subtitle1LeftImageContainer?.visibility = View.VISIBLE
        }

        // The final price is shown as the raw string from data, without currency formatting.
        finalPriceView?.text = data?.dishFinalPrice
        finalPriceView?.setTextViewType(43)

        // The original price is formatted with isSuffix false and addSpace true, and falls back to
        // 0.0 when no price is given. The next line strikes it through.
        originalPriceView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                23,
                TextData(
                    MenuCartUIHelper.formatPriceWithCurrency(
                        data?.dishOriginalPrice ?: 0.0,
                        data?.currency ?: "",
                        isSuffix = false,
                        addSpace = true
                    )
                ),
                colorResId = R.color.sushi_grey_600
            )
        )
        // Assigning paintFlags replaces every existing flag with strike-through alone rather than
        // adding it to them.
        originalPriceView?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

        // The price row is hidden only when isMultiFlow is true. Both false and null show it.
        priceContainer?.visibility = if (data?.isMultiFlow == true) View.GONE else View.VISIBLE

        // INVISIBLE keeps the separator's space in the layout when it is hidden, so the views
        // around it do not shift.
        bottomDotSeparator?.visibility =
            if (data?.hideBottomSeparator == true) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        /**
         * Passed as the default defStyleAttr. Zero means no default style attribute is looked up.
         */
        const val DEFAULT_VALUE = 0
    }
}
