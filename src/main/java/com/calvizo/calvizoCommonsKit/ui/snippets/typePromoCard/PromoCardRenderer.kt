/*
 * Binds a PromoCardData item's voucher onto a PromoCardVH and inflates that holder from
 * qd_item_promo_new. bindView walks the card from top to bottom: title, description, image, a
 * terms list built from inflated rows, the voucher code and apply button, then an optional bottom
 * container. Each section sets its own views to VISIBLE or GONE on every bind, so a holder rebound
 * to a different voucher does not keep state from the previous one. The click listeners are built
 * with the holder, and interactionListener is only handed to each holder when it is created.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.genericHeaderFragmentComponents.MultiTargetClickListener
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.utils.setDefaultRippleBackground
import com.zomato.zimageloader.ZImageLoader

class PromoCardRenderer(@JvmField val interactionListener: PromoCardVH.PromoCardActionListener? = null) : ScalableViewRenderer<PromoCardData, PromoCardVH>(PromoCardData::class.java) {

    /**
     * Runs the base binding first, then stores the item in promoData before touching any view.
     * viewHolder is nullable, and when it is null the whole apply block is skipped and nothing is
     * bound.
     */
    override fun bindView(item: PromoCardData, viewHolder: PromoCardVH?) {
        super.bindView(item, viewHolder)
        viewHolder?.apply {
            promoData = item
            val voucher = item.voucher
            val defaultTextData = ZTextData.create(34, textData = voucher.title)
            titleView.bindTextDataWithDefaults(defaultTextData)

            val isTerms = voucher.termsAndConditions.isNullOrEmpty().not()
            val isKnowMoreDesc = voucher.knowMoreText.isNullOrBlank().not()
            // The linked description is used only when there are no terms and knowMoreText is
            // non-blank. For example, a null terms list with knowMoreText "Know more" takes the
            // first branch, while any non-empty terms list takes the plain subtitle branch
            // whatever knowMoreText holds.
            val isViewDetailsVisible = isTerms || !isKnowMoreDesc

            if (!isViewDetailsVisible ) {
                if(voucher.subTitle != null) {
                    setDescriptionWithLink(viewDetailsText = voucher.subTitle, knowMoreText = voucher.knowMoreText)
                }
                else{
                    // A missing subtitle is replaced by a new TextData, so setDescriptionWithLink
                    // still receives a non-null value next to knowMoreText.
                    setDescriptionWithLink(viewDetailsText = TextData(""), knowMoreText = voucher.knowMoreText)
                }
            } else {
                descriptionText.visibility = View.VISIBLE
                val defTextData = ZTextData.create(12, textData = voucher.subTitle)
                descriptionText.bindTextDataWithDefaults(defTextData)
            }

            imageView.visibility = View.VISIBLE
            ZImageLoader.load(imageView, null, voucher.image?.url ?: "")

            // TNC section
            val tncList = item.voucher.termsAndConditions
            // Clearing the container first stops rows from a previous bind from piling up when the
            // same holder is bound again.
            termsContainer.removeAllViews()
            if (tncList.isNullOrEmpty().not()) {
                termsContainer.visibility = View.VISIBLE
                tncSeparator.visibility = View.VISIBLE
                tncList?.forEach { textData ->
                    val inflate: View =
                        LayoutInflater.from(itemView.context).inflate(R.layout.qd_terms_and_conditions_item, null, false)
                    // missingId tracks which lookup failed. It names bullet_point until that view
                    // is found, then bullet_point_text, and it is used only for the exception
                    // message below.
                    var missingId = R.id.bullet_point
                    if (ViewFinder.findChildViewById(R.id.bullet_point, inflate) as ZIconFontTextView? != null) {
                        missingId = R.id.bullet_point_text
                        val bulletPointText = ViewFinder.findChildViewById(R.id.bullet_point_text, inflate) as ZTextView?
                        if (bulletPointText != null) {
                            val rootView = inflate as ConstraintLayout
                            // The prefix icon is cleared on the voucher's own TextData object, so
                            // the change stays in the item after this bind.
                            textData.prefixIcon = null
                            val defObject = ZTextData.create(12,textData = textData)
                            bulletPointText.bindTextDataWithDefaults(defObject)
                            termsContainer.addView(rootView)
                            // Skips the throw below and moves on to the next terms entry once the
                            // row has been added.
                            return@forEach
                        }
                    }
                    val resourceName = inflate.resources.getResourceName(missingId)
                    // This line runs only when the row layout lacks one of the two views, so a
                    // broken layout fails the bind rather than silently dropping a term.
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            } else {
                termsContainer.visibility = View.GONE
                tncSeparator.visibility = View.GONE
            }

            //Voucher section
            val voucherData = item.voucher
            separator.visibility = View.VISIBLE
            // When there is neither an apply button nor a code, the whole voucher row is hidden,
            // including its separator.
            if (voucherData.applyButton == null && voucherData.voucherCode == null) {
                separator.visibility = View.GONE
                applyButton.visibility = View.GONE
                voucherCodeView.visibility = View.GONE
            } else {
                // Both views are hidden first and shown again only for the data that is present,
                // so the row can show just the button, just the code, or both.
                applyButton.visibility = View.GONE
                voucherCodeView.visibility = View.GONE
                voucherData.applyButton?.let {
                    applyButton.visibility = View.VISIBLE
                    applyButton.setButtonData(it, R.dimen.qd_margin_0)
                    // The listener is built with the holder and the button data, so taps are
                    // passed through the holder rather than handled in the renderer.
                    applyButton.setOnClickListener(SwitchingClickListener(this, 7, it))
                }

                if (voucherData.voucherCode != null) {
                    voucherCodeView.visibility = View.VISIBLE
                    val defObject = ZTextData.create(34, textData = voucherData.voucherCode)
                    voucherCodeView.bindTextDataWithDefaults(defObject)

                    // These hold 0 only until the branch below runs, and both branches assign all
                    // three.
                    var textColor = 0
                    var backgroundColor = 0
                    var strokeColor = 0

                    // Applicable codes get a click listener and blue colors. Other codes get grey
                    // colors, and any earlier listener is cleared.
                    if (voucherData.isPromoApplicable == true) {
                        voucherCodeView.setDefaultRippleBackground(R.color.sushi_blue_050)
                        voucherCodeView.setOnClickListener(MultiTargetClickListener(this, 25))
                        textColor = ResourceHelper.getStyledColor(android.R.attr.textColorPrimary)
                        backgroundColor = ResourceHelper.getColor(R.color.sushi_blue_050)
                        strokeColor = ResourceHelper.getColor(R.color.sushi_blue_400)
                    } else {
                        voucherCodeView.setOnClickListener(null)
                        textColor = ResourceHelper.getStyledColor(android.R.attr.textColorSecondary)
                        backgroundColor = ResourceHelper.getColor(R.color.sushi_grey_100)
                        strokeColor = ResourceHelper.getColor(R.color.sushi_grey_400)
                    }

                    voucherCodeView.setTextColor(textColor)
                    // Rounded background with a dashed stroke
                    val cornerRadius = ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_2).toFloat()
                    val drawable: GradientDrawable = AppUtils.createGradientDrawable(0, backgroundColor)
                    if (cornerRadius > 0f) {
                        drawable.cornerRadius = cornerRadius
                    }
                    // GradientDrawable.setStroke takes the width, color, dash width and dash gap,
                    // so this draws a dashed border in strokeColor around the code.
                    drawable.setStroke(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_1),
                        strokeColor,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_5).toFloat(),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_3).toFloat()
                    )
                    voucherCodeView.background = drawable
                }
            }

            // Bottom container
            val bottomContainerData = item.voucher.bottomContainer
            // The separator, title and subtitle are shown or hidden together, depending only on
            // whether bottomContainer is present. Its bgColor and borderColor are not read here.
            if (bottomContainerData != null) {
                bottomContainerSeparator.visibility = View.VISIBLE
                bottomContainerTitle.visibility = View.VISIBLE
                bottomContainerSubtitle.visibility = View.VISIBLE

                val titleTextData = ZTextData.create(32, textData = bottomContainerData.title )
                bottomContainerTitle.bindTextDataWithDefaults(titleTextData)

                val subtitleTextData = ZTextData.create(21, textData = bottomContainerData.subtitle )
                bottomContainerSubtitle.bindTextDataWithDefaults(subtitleTextData)
            } else {
                bottomContainerSeparator.visibility = View.GONE
                bottomContainerTitle.visibility = View.GONE
                bottomContainerSubtitle.visibility = View.GONE
            }
        }
    }

    /**
     * Inflating with attachToRoot false uses parent only for layout params and does not add the
     * view to it. Each new holder receives interactionListener.
     */
    override fun createViewHolder(parent: ViewGroup): PromoCardVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.qd_item_promo_new, parent, false)
        val promoCardVH = PromoCardVH(view, interactionListener)
        return promoCardVH
    }


}
