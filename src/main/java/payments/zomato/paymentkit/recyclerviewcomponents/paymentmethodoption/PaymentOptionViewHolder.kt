/*
 * Binds a PaymentOption to one payment-method row of a RecyclerView. It fills in the logo, title,
 * subtitles, description, right icon, loader, tokenisation text with its prefix icon, divider,
 * card shape and margins, then wires click listeners to the given PaymentOptionListener. Holders
 * come only from create, which inflates the item layout, and their views are looked up through
 * bindView. RecyclerView reuses holders, so bind sets visibility, enabled state and background in
 * both branches to keep state from a previous row out. The tokenisation-page-flow block runs after
 * the generic divider and margin setup and overrides both.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption

import android.view.ViewGroup
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.zStories.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setIconDataSimple
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitchClickListener

import payments.zomato.bindTextAndColor
import payments.zomato.upibind.utils.bindView
import payments.zomato.paymentkit.cards.recachecard.CardClickHandler
import payments.zomato.ui.android.utils.ColorUtils
import payments.zomato.ui.android.utils.KeyboardUtils
import payments.zomato.ui.android.utils.applyCardOffsets
import payments.zomato.utility.helpers.HexDecoder

class PaymentOptionViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val container by bindView<ConstraintLayout>(R.id.container, itemView)
    private val optionLogo by bindView<ZRoundedImageView>(R.id.option_logo, itemView)
    private val title by bindView<ZTextView>(R.id.title, itemView)
    private val subtitle by bindView<ZTextView>(R.id.subtitle, itemView)
    private val subtitle2 by bindView<ZTextView>(R.id.subtitle2, itemView)
    private val description by bindView<ZTextView>(R.id.description, itemView)
    private val refreshLoader by bindView<ProgressBar>(R.id.refresh_loader, itemView)
    private val rightIcon by bindView<ZIconFontTextView>(R.id.right_icon, itemView)
    private val rightTv by bindView<ZTextView>(R.id.right_tv, itemView)
    private val prefixIconRightTv by bindView<ZIconFontTextView>(R.id.prefix_icon_right_tv, itemView)
    private val subtitleRightImage by bindView<ZRoundedImageView>(R.id.subtitle_right_image, itemView)
    private val divider by bindView<View>(R.id.divider, itemView)
    /**
     * Keeps the layout's own background for rightTv, read once at construction, so bind can
     * restore it after an earlier bind cleared it to null.
     */
    private val rightTvBackground = rightTv.background
    /**
     * Fallback corner radius in pixels for applyCardOffsets when the option gives no cornerRadius.
     */
    private val spacingFemto = itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    fun bind(option: PaymentOption?, listener: PaymentOptionListener?) {
        // A null option leaves every view as the previous bind left it.
        option ?: return
        with(container) {
            // The row is enabled only when the option is active and has an action; an active
            // option with a null action stays disabled.
            isEnabled = option.status && option.action != null
        }
        rightIcon.isEnabled = option.status
        val imageData = option.imageUrl?.let { ImageData(it) }
        if (imageData != null) {
            optionLogo.loadZImageAndToggleVisibility(
                ZImageData.create(imageData = imageData),
                null
            )
        }

        // Hides the logo on a recycled row that showed an image for an earlier option.
        if (imageData == null) {
            optionLogo.visibility = View.GONE
        }

        val titleData = option.titleData
        // Structured titleData wins over the plain title string; it is created with size 14 and
        // grey 900 as the default colour.
        if (titleData != null) {
            title.bindTextDataWithDefaults(
                ZTextData.create(14, titleData,
                    textColor = R.color.sushi_grey_900
                )
            )
        } else {
            title.bindTextAndColor(option.title, null)
        }

        subtitle.bindTextAndColor(option.subtitle, option.subtitleColour)
        subtitle2.bindTextAndColor(option.subtitle2, option.subtitle2Colour)
        description.bindTextAndColor(option.description, option.descriptionColour)
        rightIcon.setIconDataSimple(ZIconData.create(defaultIcon = option.rightIcon))
        refreshLoader.visibility = if (option.refreshingLoader) View.VISIBLE else View.GONE
        // The elvis run hides the image whenever the URL is null.
        option.subtitleRightImageUrl?.let { imageUrl ->
            subtitleRightImage.loadZImageAndToggleVisibility(
                ZImageData.create(imageData = ImageData(imageUrl)),
                null
            )
        } ?: run { subtitleRightImage.visibility = View.GONE }
        // Inactive options dim every direct child of the container to half opacity; active ones
        // restore full opacity for reused views.
        for (i in 0 until container.childCount) {
            container.getChildAt(i).alpha = if (option.status) 1f else 0.5f
        }

        val tokenizationInfoData = option.extraData?.tokenisationInfoData
        with(rightTv) {
            if (tokenizationInfoData != null) {
                visibility = View.VISIBLE
                text = tokenizationInfoData.title
                tokenizationInfoData.color?.let { color ->
                    setTextColor(ColorUtils.parseColor(color))
                }
                // The text is clickable only when there is an action; with no action its
                // background is also removed so it does not look tappable.
                isClickable = (tokenizationInfoData.action != null)
                if (tokenizationInfoData.action == null) {
                    background = null
                } else {
                    // Puts back the background saved at construction, undoing a null set by an
                    // earlier bind on this reused view.
                    background = rightTvBackground
                }
            } else {
                visibility = View.GONE
            }
        }

        val prefixIconData = tokenizationInfoData?.prefixIcon
        with(prefixIconRightTv) {
            // The prefix icon shows only when tokenisation info exists and carries prefixIcon
            // data.
            if (tokenizationInfoData != null && prefixIconData != null) {
                visibility = View.VISIBLE
                // Uses the icon's own colour when given, otherwise green 500.
                prefixIconData.color?.let { color -> setTextColor(ColorUtils.parseColor(color)) } ?: setTextColor(
                    itemView.context.resources.getColor(R.color.sushi_green_500)
                )
                // The icon code is passed through HexDecoder.decodeHexChar; a null code leaves the
                // text null.
                text = prefixIconData.code?.let { HexDecoder.decodeHexChar(it) }
            } else visibility = View.GONE
        }

        // INVISIBLE keeps the divider's space in the layout, unlike GONE, so row height stays the
        // same either way.
        if (option.shouldShowDivider) {
            divider.visibility = View.VISIBLE
        } else {
            divider.visibility = View.INVISIBLE
        }

        container.applyCardOffsets(
            option.shouldClipBottom,
            option.shouldClipTop,
            option.shouldClipTopBottom,
            option.noClip,
            (option.cornerRadius ?: spacingFemto).toFloat(),
            option.strokeWidth, null
        )
        // Margins from data are applied before the tokenisation block, which can then replace the
        // bottom margin.
        container.setMarginsFromData(option.marginConfigLayoutData)

        option.extraData?.let { extraData ->
            if (extraData.isTokenisationPageFlow) {
                val tokenizationInfo = extraData.tokenisationInfoData
                divider.visibility = View.INVISIBLE
                container.setMarginsFromDimensWithDefaults(bottom = R.dimen.dimen_16)
                // With an action, the tap target moves from the text to the whole item: rightTv
                // loses its background and clickability.
                if (tokenizationInfo?.action != null) {
                    with(rightTv) {
                        background = null
                        isClickable = false
                        val cornerRadius =
                            (AppUtils.getPixelDimension(
                                itemView,
                                R.dimen.size_12
                            )).toFloat()
                        // Eight values, one x and one y radius for each of the four corners, all
                        // 12dp.
                        val radii = floatArrayOf(
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius
                        )
                        val bgColor = itemView.context.resources.getColor(R.color.sushi_white)
                        val strokeColor = itemView.context.resources.getColor(R.color.sushi_grey_200)
                        val rippleColor = itemView.context.resources.getColor(R.color.sushi_grey_200)
                        val strokeWidth = itemView.resources.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_pico
                        )
                        val fillShape = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setColor(bgColor)
                            setCornerRadii(radii)
                            setStroke(strokeWidth, strokeColor)
                        }
                        val rippleColorStateList = ColorStateList.valueOf(rippleColor)
                        // Passing null as the inset keeps the mask a solid rounded rectangle with
                        // no inner cut-out.
                        val shapeDrawable =
                            ShapeDrawable(RoundRectShape(radii, null, radii))

                        // The whole card gets the rounded, stroked ripple background
                        val rippleDrawable = RippleDrawable(
                            rippleColorStateList,
                            fillShape,
                            shapeDrawable
                        )
                        itemView.background = rippleDrawable
                    }
                } else {
                    // Without an action the item still gets a 12dp rounded white ripple, here
                    // through KeyboardUtils with an Int radius.
                    val cornerRadius =
                        (AppUtils.getPixelDimension(
                            itemView,
                            R.dimen.size_12
                        ))
                    val bgColor = itemView.context.resources.getColor(R.color.sushi_white)
                    val rippleColor = itemView.context.resources.getColor(R.color.sushi_grey_200)
                    KeyboardUtils.setRippleBackground(
                        cornerRadius, bgColor,
                        rippleColor, itemView
                    )
                }
            }
        }


        // Listeners are reset on every bind so a reused view reports the option it now shows.
        container.setOnClickListener(SwitchClickListener(listener, 1, option))
        // Outside the tokenisation page flow, taps on the right text go to CardClickHandler.
        if (option.extraData?.isTokenisationPageFlow != true) {
            rightTv.setOnClickListener(CardClickHandler(listener, 1, option))
        }

        rightIcon.setOnClickListener(ClickDispatcher(listener, 28, option))
    }

    /**
     * Implemented by the host to receive click, long-click and action callbacks for an option.
     */
    interface PaymentOptionListener{
        fun onItemClick(view: View, option: PaymentOption)
        fun onItemLongClick(view: View, option: PaymentOption)
        fun onOptionAction(option: PaymentOption)
    }
    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the item view itself.
         */
        fun create(parent: ViewGroup): PaymentOptionViewHolder {
            return PaymentOptionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.payments_payment_option_item, parent, false
                )
            )
        }
    }
}
