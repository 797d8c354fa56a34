/*
 * Binds the content item built from a GoldThankYouModel to its view holder: a profile image, five
 * text lines each with its own style number and theme text color, and up to two icon buttons. Each
 * button is shown only when its action button object exists with a non-empty title; otherwise it
 * is gone. The primary button uses ClickDispatcher and the secondary one uses ViewClickDispatcher,
 * each given the item data, a number and the holder. The holder is built with the optional
 * ThankYouView listener.
 */
package com.application.zomato.red.thankyoupage.renderers

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.application.zomato.red.thankyoupage.ThankYouView
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.SpanUtils
import com.zomato.zimageloader.ZImageLoader
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.createPlaceholderDrawableDefault
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getCharFromHexCode

class GoldThankYouContentRenderer(val listener: ThankYouView? = null) :
    ViewRenderer<GoldThankYouContentRenderer.Data, GoldThankYouContentViewHolder>(GoldThankYouContentRenderer.Data::class.java) {

    override fun bindView(data: Data, holder: GoldThankYouContentViewHolder?) {
        super.bindView(data, holder)
        // The label lets the button blocks below pass the holder, not the button, as
        // this@viewHolder.
        holder?.apply viewHolder@{
            ZImageLoader.loadIntoGradient(profileImage, data.goldThankYouModel.profileImageUrl, createPlaceholderDrawableDefault(null, profileImage))
            bindTextDataWithDefaults(labelText, ZTextData.create(26, text = data.goldThankYouModel.greetingText, color = android.R.attr.textColorPrimary))
            bindTextDataWithDefaults(titleText, ZTextData.create(14, text = data.goldThankYouModel.greetingSubText, color = android.R.attr.textColorPrimary))
            bindTextDataWithDefaults(membershipText, ZTextData.create(36, text = data.goldThankYouModel.planText, color = android.R.attr.textColorPrimary))
            bindTextDataWithDefaults(validityText, ZTextData.create(23, text = data.goldThankYouModel.validityText, color = android.R.attr.textColorSecondary))
            bindTextDataWithDefaults(footerText, ZTextData.create(21, text = data.goldThankYouModel.footerText, color = android.R.attr.textColorSecondary))
            primaryButton?.apply {
                // takeIf turns an empty title into null, so a title of "" hides the button just as
                // a missing action button does.
                val btnTitle = data.goldThankYouModel.actionButton?.title?.takeIf { it.isNotEmpty() }
                if (data.goldThankYouModel.actionButton != null && btnTitle != null) {
                    // The title and the icon character decoded from the hex code are combined into
                    // one span sized from the sushi 300 text dimension.
                    text = SpanUtils.getIconTextSpan(context = context,
                        text = btnTitle,
                        iconColor = -1,
                        textSize = getDimenPixels(R.dimen.sushi_textsize_300, context),
                        iconData = getCharFromHexCode(data.goldThankYouModel.actionButton?.icon))
                    // Only the primary button gets a button color; the secondary keeps its default
                    // and gets a red icon instead.
                    buttonColorData = ColorData(type = "red", tint = "500")
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                // The click listener is attached whether the button ended up visible or gone.
                setOnClickListener(ClickDispatcher(data, 7, this@viewHolder))
            }
            secondaryButton?.apply {
                val btnTitle = data.goldThankYouModel.actionButton2?.title?.takeIf { it.isNotEmpty() }
                if (data.goldThankYouModel.actionButton2 != null && btnTitle != null) {
                    text = SpanUtils.getIconTextSpan(context = context,
                        text = btnTitle,
                        iconColor = resources.getColor(R.color.sushi_red_500),
                        textSize = getDimenPixels(R.dimen.sushi_textsize_300, context),
                        iconData = getCharFromHexCode(data.goldThankYouModel.actionButton2?.icon))
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
                // Mirrors the primary button but uses ViewClickDispatcher with a different number.
                setOnClickListener(ViewClickDispatcher(data, 6, this@viewHolder))
            }
        }
    }

    /**
     * The holder receives the listener given to this renderer, which defaults to null.
     */
    override fun createViewHolder(parent: ViewGroup): GoldThankYouContentViewHolder {
        return GoldThankYouContentViewHolder(parent, listener)
    }

    /**
     * Wraps the whole model, so data class equality between items compares the models.
     */
    data class Data(val goldThankYouModel: GoldThankYouModel): UniversalRvData
}
