/*
 * Binds an OrderPromo into the menu promo header row. createViewHolder inflates the header layout
 * and hands the PromoActionListener to PromoViewHolder. bindView stores the promo on the holder,
 * then sets the following in order: the image, the title and subtitle, the code chip, the action
 * button, the vertical subtitles and the display-code title. Later steps override earlier ones,
 * and the final isV2Enabled check decides whether code or displayCodeTitle is visible. Every
 * tappable part calls the holder's onPromoActionClicked.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.snippets.ZIconWithTextView
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.zimageloader.ZImageLoader

class MenuPromoHeaderRenderer(
    val communicator: PromoViewHolder.PromoActionListener
) : ScalableViewRenderer<OrderPromo, PromoViewHolder>(OrderPromo::class.java) {
    override fun bindView(data: OrderPromo, viewHolder: PromoViewHolder?) {
        super.bindView(data, viewHolder)

        // A null holder ends binding here, so nothing below runs.
        val holder = viewHolder ?: return

        with(holder) {
            // The promo is stored on the holder first, because every later step reads orderPromo
            // rather than data.
            orderPromo = data
            // TextUtils.isEmpty treats null and "" alike, so either value hides the image.
            if (TextUtils.isEmpty(data.image)) {
                image?.visibility = View.GONE
            } else {
                ViewStyleUtils.loadImageIntoView(
                    null,
                    image,
                    R.dimen.size24,
                    orderPromo?.image
                )
                image?.visibility = View.VISIBLE
            }
            setTextOrHide(title, orderPromo?.title)
            setTextOrHide(subtitle, orderPromo?.subtitle)

            // Tag text takes priority. Non-empty tag text is drawn as markdown with type 34 and a
            // black default colour. Otherwise code shows the buttonTitle text, coloured from
            // buttonTitle.color, with the primary text colour used when that colour is absent or
            // does not parse.
            if (orderPromo?.displayCodeTagData?.tagText?.text.isNullOrEmpty().not()) {
                code?.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        34,
                        orderPromo?.displayCodeTagData?.tagText,
                        defaultTextColor = R.color.sushi_black
                    )
                )
            } else {
                setTextOrHide(code, orderPromo?.buttonTitle?.text)
                code?.setTextColor(
                    SpannableTextUtils.parseColorOrDefault(
                        getTextColorPrimary(itemView.context),
                        orderPromo?.buttonTitle?.color
                    )
                )
            }

            // Either a tag fill colour or a tag border colour is enough to give code the larger
            // padding.
            if (orderPromo?.displayCodeTagData?.tagColorData != null
                || orderPromo?.displayCodeTagData?.borderColor != null) {
                code?.setPaddingFromDimensWithDefaults(R.dimen.sushi_spacing_between_large)
            } else {
                code?.setPaddingFromDimensWithDefaults(R.dimen.sushi_spacing_femto)
            }

            // The !! depends on this check, which is only true for a non-null, non-empty string.
            if (orderPromo?.promoImage?.isNotEmpty() == true) {
                promoImage.visibility = View.VISIBLE
                ZImageLoader.loadIntoGradient(
                    promoImage,
                    orderPromo!!.promoImage,
                    createPlaceholderDrawableDefault(null, promoImage)
                )
            } else {
                promoImage.visibility = View.GONE
            }

            // Plain mode applies only when all three are missing: an available code, button title
            // text and tag text. Code becomes non-caps type 12 text on a transparent background,
            // and the button and code layout are hidden. The separator is made INVISIBLE, so it
            // still takes up its space.
            if (orderPromo?.codeAvailable != true
                && orderPromo?.buttonTitle?.text.isNullOrEmpty()
                && orderPromo?.displayCodeTagData?.tagText?.text.isNullOrEmpty()) {
                code?.isAllCaps = false
                code?.setTextViewType(12)
                code?.setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
                actionButton?.visibility = View.GONE
                codeLayout?.visibility = View.GONE
                topSeparator?.visibility = View.INVISIBLE

            } else {
                code?.setTextViewType(34)
                code?.isAllCaps = true
                // When tag data exists, the colour comes from resolveColorData and falls back to
                // white, even if tagColorData itself is null. Without tag data, buttonBgColor is
                // parsed with a blue 050 default.
                val backgroundColor = if (orderPromo?.displayCodeTagData != null) {
                    itemView?.context?.resolveColorData(orderPromo?.displayCodeTagData?.tagColorData)
                        ?: ResourceHelper.getColor(R.color.sushi_white)
                } else {
                    SpannableTextUtils.parseColorOrDefault(
                        ResourceHelper.getColor(R.color.sushi_blue_050),
                        orderPromo?.buttonBgColor
                    )
                }
                // The border colour follows the same rule: the tag's border colour or white,
                // otherwise buttonBorderColor with a blue 400 default.
                val borderColor = if (orderPromo?.displayCodeTagData != null) {
                    itemView?.context?.resolveColorData(orderPromo?.displayCodeTagData?.borderColor)
                        ?: ResourceHelper.getColor(R.color.sushi_white)
                } else {
                    SpannableTextUtils.parseColorOrDefault(
                        ResourceHelper.getColor(R.color.sushi_blue_400),
                        orderPromo?.buttonBorderColor
                    )
                }
                ViewUtils.setTextBubbleBackground(
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_pico),
                    backgroundColor,
                    borderColor,
                    code
                )
                actionButton?.setButtonData(orderPromo?.promoActionButton, R.dimen.dimen_0)

                // Button type 0 is the outlined style
                actionButton?.strokeWidth = when (getButtonTypeIndex(orderPromo?.promoActionButton?.type)) {
                    0 -> {
                        actionButton?.setPadding(
                            spacingExtra.toInt(),
                            spacingNano.toInt(),
                            spacingExtra.toInt(),
                            spacingNano.toInt()
                        )
                        AppUtils.getPixelDimension(itemView, R.dimen.sushi_outline_button_stroke_width)
                    }
                    else -> {
                        actionButton?.setPadding(
                            spacingFemto.toInt(),
                            spacingFemto.toInt(),
                            spacingFemto.toInt(),
                            spacingFemto.toInt()
                        )
                        AppUtils.getPixelDimension(itemView, R.dimen.sushi_spacing_femto)
                    }
                }

                actionButton?.visibility = View.VISIBLE
            }

            // This runs after the plain-mode branch. When both title and subtitle are empty, it
            // turns an INVISIBLE separator into GONE, so its space is removed too.
            if (orderPromo?.title.isNullOrEmpty() && orderPromo?.subtitle.isNullOrEmpty()) {
                topSeparator.visibility = View.GONE
            }

            ZIconWithTextView.populateContainer(verticalSubtitles, orderPromo?.verticalSubTitles)

            ViewStyleUtils.setDefaultRippleBackground(code, R.color.sushi_blue_050, 4)

            // All four targets share one action. Setting the listeners on every bind replaces any
            // listener left from an earlier promo when the holder is recycled.
            actionButton?.setOnClickListener { onPromoActionClicked() }

            code?.setOnClickListener { onPromoActionClicked() }

            displayCodeTitle?.setOnClickListener { onPromoActionClicked() }

            codeLayout?.setOnClickListener { onPromoActionClicked() }

            // Only the presence of borderColor is checked here. The bordered style always uses
            // whiteColor fill and grey200Color stroke, not the tag's own colours.
            orderPromo?.displayCodeTagData?.let { tagData ->
                displayCodeTitle?.visibility = View.VISIBLE
                if (tagData.borderColor != null) {
                    val padding = spacingMini.toInt()
                    displayCodeTitle?.setPadding(padding, padding, padding, padding)
                    displayCodeTitle?.setRectBackgroundWithDefaults(bgColor = whiteColor, cornerRadius = spacingMacro, strokeColor = grey200Color, strokeWidth = pointSevenDimen)
                } else {
                    val padding = spacingFemto.toInt()
                    displayCodeTitle?.setPadding(padding, padding, padding, padding)
                    displayCodeTitle?.setBackgroundColor(whiteColor)
                }
                // Tag text uses type 23 with a grey 800 default, unlike the type 34 used for code
                // above.
                displayCodeTitle?.setMarkdownTextDataWithDefaults(
                    ZTextData.Companion.create(
                        23,
                        tagData.tagText,
                        defaultTextColor = R.color.sushi_grey_800
                    )
                )
            } ?: kotlin.run {
                // With no tag data, the title is hidden, but the isV2Enabled check below can show
                // it again.
                displayCodeTitle?.visibility = View.GONE
            }

            // This final override beats the visibility set above. When isV2Enabled is true,
            // displayCodeTitle is shown even when there is no tag data. When it is false,
            // displayCodeTitle is hidden even when tag data exists.
            if (orderPromo?.isV2Enabled == true) {
                code?.visibility = View.GONE
                displayCodeTitle?.visibility = View.VISIBLE
            } else {
                code?.visibility = View.VISIBLE
                displayCodeTitle?.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): PromoViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself, while parent
        // still supplies the layout params.
        val inflatedView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_menu_promo_header,
            parent,
            false
        )
        return PromoViewHolder(inflatedView, communicator)
    }
}
