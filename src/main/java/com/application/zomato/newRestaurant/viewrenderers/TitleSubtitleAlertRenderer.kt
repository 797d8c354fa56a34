/*
 * Renders an alert card with an optional logo image and one line of description text. The text is
 * assembled from two parts: a colored subtitle followed by an optional tappable action label. The
 * action label carries an AlertActionClickableSpan built from the holder, the item and a color.
 * The image URL, subtitle and button all come from titleSubtitleImageAlertData, and any of them
 * may be absent.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TitleSubtitleButtonAltertRendererData
import com.application.zomato.newRestaurant.viewholders.AlertActionClickableSpan
import com.application.zomato.newRestaurant.viewholders.OfferLogoViewHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.zimageloader.ZImageLoader

class TitleSubtitleAlertRenderer(val restaurantInteractionListener: RestaurantAdapterInteractionImpl) :
    ScalableViewRenderer<TitleSubtitleButtonAltertRendererData, OfferLogoViewHolder>(TitleSubtitleButtonAltertRendererData::class.java) {
    override fun bindView(item: TitleSubtitleButtonAltertRendererData, holder: OfferLogoViewHolder?) {
        super.bindView(item, holder)
        if (holder == null) return

        // The image loads only when both the image data and its URL are non-null.
        item.titleSubtitleImageAlertData?.run {
            val imageData = image
            if (imageData != null) {
                val imageUrl = imageData.url
                if (imageUrl != null) {
                    ZImageLoader.loadUrlInto(imageUrl, holder.offerLogoView)
                }
            }

        }

        // The final text is the subtitle builder followed by the action builder; each starts
        // empty, so missing parts add nothing.
        val title = SpannableStringBuilder("")
        val spannableStringBuilderForSubtitle = SpannableStringBuilder("")
        val spannableStringBuilderForTitle = SpannableStringBuilder("")

        item.titleSubtitleImageAlertData?.run {

            subtitle?.run {
                val subtitleText = text
                // Null subtitle text appends nothing, and the " - " separator is added only for
                // non-empty text. For example, "Ends soon" becomes "Ends soon - ".
                spannableStringBuilderForSubtitle.append(subtitleText ?: "")
                if (!subtitleText.isNullOrEmpty()) {
                    spannableStringBuilderForSubtitle.append(" - ")
                }
                // A missing subtitle color falls back to grey 700.
                val color = this.color ?: ColorData("grey", "700", null, null)
                val colorUnwrapped = resolveColorData(holder.descriptionView.context, color)
                // The span covers only the subtitle text, not the separator. For "Ends soon" (9
                // chars) it spans 0 to 9, and " - " keeps the default color.
                if (colorUnwrapped != null && subtitleText != null) {
                    spannableStringBuilderForSubtitle.setSpan(
                        ForegroundColorSpan(colorUnwrapped), 0, subtitleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // okAction starts as "", so when there is no button the span below is still set, over
            // an empty range. A button whose text is null makes okAction null, and then no span is
            // set.
            var okAction: String? = ""
            val buttonData = button
            if (buttonData != null) {
                okAction = buttonData.text
            }
            if (!okAction.isNullOrEmpty()) {
                spannableStringBuilderForTitle.append(okAction.toString())
            }

            if (okAction != null) {

                // A button without its own color falls back to red 400.
                val color = button?.color ?: ColorData("red", "400", null, null)

                // The clickable span covers the whole action label, from 0 to its length.
                spannableStringBuilderForTitle.setSpan(
                    AlertActionClickableSpan(holder, item, color),
                    0,
                    spannableStringBuilderForTitle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
       }

        title.append(spannableStringBuilderForSubtitle)
        title.append(spannableStringBuilderForTitle)

        // LinkMovementMethod lets the TextView pass taps to the clickable span.
        holder.descriptionView.movementMethod = LinkMovementMethod.getInstance()
        holder.descriptionView.text = title
    }

    /**
     * The holder gets the interaction listener for handling clicks.
     */
    override fun createViewHolder(parent: ViewGroup): OfferLogoViewHolder {
        val view = AppUtils.inflateLayout(parent, "parent", R.layout.item_card_offers_layout, parent, false)

        return OfferLogoViewHolder(view, restaurantInteractionListener)
    }
}
