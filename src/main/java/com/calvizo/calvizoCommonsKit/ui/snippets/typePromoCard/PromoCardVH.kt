/*
 * Binds one promo card in a RecyclerView and passes user actions to a PromoCardActionListener.
 * Every click path goes through clickActionHandler with an action string, and that handler reads
 * promoData at the moment it runs. For this reason promoData must be assigned during binding,
 * before any tap. setDescriptionWithLink joins the description and a "view details" link into one
 * spannable text. The link part routes taps back through the same handler.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard

import android.animation.ObjectAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.ThrottleFirstLambda
import kotlin.jvm.internal.Ref
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.FontIconSpan

class PromoCardVH(itemView: View, val listener: PromoCardActionListener?) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView = itemView.findViewById(com.appsflyer.R.id.title)
    val imageView: ZRoundedImageView = itemView.findViewById(com.appsflyer.R.id.image)
    val applyButton: ZButton = itemView.findViewById(R.id.apply_button)
    val voucherCodeView: ZTextView = itemView.findViewById(R.id.voucher_code)
    val descriptionText: ZTextView = itemView.findViewById(R.id.viewdetails)
    val termsContainer: LinearLayout = itemView.findViewById(R.id.terms_and_conditions_list)
    val bottomContainerSeparator: ZSeparator = itemView.findViewById(R.id.promo_bottom_container_separator)
    val bottomContainerTitle: ZTextView = itemView.findViewById(R.id.bottom_container_title)
    val bottomContainerSubtitle: ZTextView = itemView.findViewById(R.id.bottom_container_subtitle)
    val separator: ZSeparator = itemView.findViewById(R.id.separator)
    val tncSeparator: ZSeparator = itemView.findViewById(R.id.tnc_separator)
    /**
     * Read lazily by clickActionHandler, so it holds whichever card was bound most recently to
     * this holder.
     */
    var promoData: PromoCardData? = null

    /**
     * Callbacks get the current promoData, which can be null if the holder has not been bound yet.
     */
    interface PromoCardActionListener {
        fun onViewMoreClick(nonEditableViewState: PromoCardData?, listener: PromoCardVH.PromoCardActionListener?)
        fun onPromoApplyClicked(promoData: PromoCardData?)
        fun onPromoCodeTapped(promoData: PromoCardData?)
    }

    /**
     * Dispatches on the action string, and an unknown or null action does nothing. The nudge
     * animation moves the bottom title through decaying offsets (25, 15, 6 pixels each way) over
     * 300 ms and ends at 0, so the title returns to its resting place.
     */
    val clickActionHandler: (String?) -> Unit = ThrottleFirstLambda<String>(Ref.LongRef(), 300) { actionType ->
        when (actionType) {
            "on_promo_tap" -> listener?.onPromoCodeTapped(promoData)
            "view_promo_details" -> listener?.onViewMoreClick(promoData, listener)
            "nudge_bottom_container" -> {
                // Shake the bottom container title horizontally
                ObjectAnimator.ofFloat(
                    bottomContainerTitle, "translationX", 0f, 25f,
                    -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
                ).setDuration(300).start()
            }
            "apply_promo_code" -> listener?.onPromoApplyClicked(promoData)
        }
    }

    fun setDescriptionWithLink(viewDetailsText: TextData?, knowMoreText: String?) {
        val context = descriptionText.context
        // A null knowMoreText falls back to the string resource, so the link part is never
        // missing.
        val linkText = knowMoreText ?: ResourceHelper.getString(R.string.qd_view_details_promo)
        val nudgeColor = ResourceHelper.getColor(R.color.sushi_grey_900)
        // Two spaces separate the description from the link, and both span offsets below count on
        // that separator.
        val spannableString =
            SpannableString("${viewDetailsText?.text ?: ""}  $linkText")
        val clickableSpanToOpen: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                clickActionHandler.invoke("view_promo_details")
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // The link keeps the span's click behaviour but is drawn without an underline.
                textPaint.isUnderlineText = false
            }
        }
        val fontIconSpan = FontIconSpan(ThemeUtils.resolveThemeFont(R.attr.fontFamilySemiBold, context),
            nudgeColor,
            ResourceHelper.getDimensionPixelSize(R.dimen.nitro_side_padding).toFloat())
        // The span starts right after the description and covers the two spaces plus the link
        // text. Example: "Valid once" (10 characters) with "View details" (12 characters) gives a
        // span from 10 to 24, the full string length. With a null description the string is "
        // View details" and the span runs from 0 to 14.
        val openLinkStart = viewDetailsText?.text?.length ?: 0
        val openLinkEnd = openLinkStart + "  $linkText".length
        spannableString.setSpan(clickableSpanToOpen, openLinkStart, openLinkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(fontIconSpan, openLinkStart, openLinkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, and
        // the details link would do nothing.
        descriptionText.movementMethod = LinkMovementMethod.getInstance()
        descriptionText.visibility = View.VISIBLE
        descriptionText.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    companion object {
        /**
         * Default position value, the same as PromoCardData's initial position of 0.
         */
        const val DEFAULT_POSITION = 0
    }
}
