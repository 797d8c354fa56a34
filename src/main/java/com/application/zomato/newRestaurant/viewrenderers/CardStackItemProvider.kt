/*
 * Supplies card views for a StackLayout from a CardStackItemsRendererData. itemCount reports how
 * many cards there are, and createItemView inflates and binds one CardView for a given position.
 * Each card shows a title, subtitle, background colour, optional tag, image and item-count badge,
 * and gets a click listener. That listener carries the card's additional data, the card itself and
 * the one CardStackViewHolder passed in, so clicks from every card in the stack route through that
 * holder. When cardItems is null, itemCount is 0 and a created view is returned unbound.
 */
package com.application.zomato.newRestaurant.viewrenderers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.CardStackItemsRendererData
import com.application.zomato.newRestaurant.viewholders.CardStackViewHolder
import com.application.zomato.newRestaurant.viewholders.SnippetClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.data.AppUiHelper
import com.zomato.sushilib.organisms.stacks.StackLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.zimageloader.ZImageLoader

class CardStackItemProvider(
    private val cardStackData: CardStackItemsRendererData,
    private val viewHolder: CardStackViewHolder
) : StackLayout.StackAdapter {
    override fun createItemView(parent: ViewGroup, position: Int): CardView {
        val inflater =
            parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing false means the view is not attached here, so the stack layout can add it
        // itself.
        val cardView = inflater.inflate(R.layout.res_action_card_item, parent, false) as CardView

        // Cards further down the stack get a higher elevation
        val context = cardView.context
        // For example, position 0 gets 4dp and position 2 gets 4dp × 3 = 12dp, converted to
        // pixels.
        cardView.setCardElevation(AppUiHelper.dpToPx(context, 4.0f) * (position + 1))

        cardStackData.cardItems?.let { cardItems ->
            val card = cardItems[position]

            // Any other additionalData type casts to null, which leaves the image URL null and
            // passes null into the click listener.
            val additionalActionCardData = card.actionCardData?.additionalData as?
            BaseAdditionalActionCardData
            val titleTextView = cardView.findViewById<ZTextView>(R.id.titleTextView)
            val tagView = cardView.findViewById<ZTag>(R.id.cardTag)
            val iconTextView  = cardView.findViewById<ZIconFontTextView>(R.id.icon)
            val imageView = cardView.findViewById<ZRoundedImageView>(R.id.iconImageView)
            val itemCount = cardView.findViewById<ZTextView>(R.id.itemCount)
            val space = cardView.findViewById<Space>(R.id.space)
            val subtitleTextView = cardView.findViewById<ZTextView>(R.id.subtitleTextView)


            titleTextView.bindTextDataWithDefaults(
                ZTextData.Companion.create(25, card.actionCardData?.title, color = R.color.sushi_grey_900)
            )

            subtitleTextView.bindTextDataWithDefaults(
                ZTextData.Companion.create(13, card.actionCardData?.subtitle, color = R.color.sushi_grey_500)
            )

            val cardBgColor = cardView.context.resolveColorData(card.actionCardData?.bgColor)
            // Uses white when bgColor is missing or does not resolve.
            cardView.setCardBackgroundColor(cardBgColor
                    ?: ResourceHelper.getColor(R.color.sushi_white))


            // The tag shows only when its text has a non-blank value. Each call inflates a fresh
            // view, so in the else branch the space keeps the visibility the layout gives it.
            if (!card.actionCardData?.tag?.tagText?.text.isNullOrBlank()) {
                tagView.setZTagData(ZTagData.build(card.actionCardData?.tag))

                tagView.visibility = View.VISIBLE
                space.visibility = View.VISIBLE
            } else
                tagView.visibility = View.GONE

            ZImageLoader.loadUrl(imageView, additionalActionCardData?.getImage()?.url, 5)

            cardView.setOnClickListener(
                SnippetClickListener(
                    additionalActionCardData,
                    0,
                    viewHolder,
                    card
                )
            )

            // A null itemCount leaves the icon and count views as the layout set them. Otherwise
            // the count is truncated to Int: 3 shows "3" with the icon, while 0 or a negative
            // value hides both views.
            card.actionCardData?.itemCount?.let { count ->
                val show = count.toInt() > 0
                val text = count.toInt().toString()
                iconTextView.isVisible = show
                itemCount.isVisible = show
                itemCount.text = text
            }
        }

        return cardView
    }

    override val itemCount: Int
        get() {
        // Reports 0 when cardItems is null, so the stack asks for no views.
        return cardStackData.cardItems?.size ?: 0
    }
}
