/*
 * A RecyclerView holder for an interstitial menu item card. It looks up its child views once,
 * keeps the bound MenuInterstitialItemData in itemData, and forwards taps and visibility events to
 * an optional listener. The stepper reports through a MenuInterstitialStepperListener built around
 * this holder. InterstitialImageCallback writes loaded bitmaps into interstitialImage. Nothing in
 * this class sets itemData, so until outside code does, taps and onShow report nothing.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuInterstitialItemData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.snippets.ZImageTagView

class InterstitialItemViewHolder(
    itemView: View,
    val interactionListener: MenuRecommendedItemView.MenuRecommendedItemListener?
) : RecyclerView.ViewHolder(itemView), ActionListener {
    /**
     * This is null until bound. The click handler and onShow read it at event time, so rebinding a
     * recycled holder only needs to replace this value.
     */
    var itemData: MenuInterstitialItemData? = null

    val stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    val spacingBase = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
    val smallSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_11).toFloat()

    /**
     * These views are declared non-null, so construction fails if the layout lacks any of these
     * ids. The stepper above is nullable and tolerates a missing id.
     */
    val interstitialImage: ZRoundedImageView = itemView.findViewById(R.id.interstitial_image)
    val vegNonVegIcon: ZImageTagView = itemView.findViewById(R.id.veg_non_veg_icon)
    val dietaryTag: ZTag = itemView.findViewById(R.id.dietary_tag)
    val tertiaryPillTag: ZImageTagView = itemView.findViewById(R.id.tertiary_pill_tag)
    val dishName: ZTextView = itemView.findViewById(R.id.dish_name)
    val interstitialPrice: ZTextView = itemView.findViewById(R.id.interstitial_price)
    val pillTag: ZTag = itemView.findViewById(R.id.pill_tag)
    val originalPrice: ZTextView = itemView.findViewById(R.id.dish_original_price)




    init {
        stepper?.setStepperInterface(MenuInterstitialStepperListener(this))

        itemView.setOnClickListener {
            itemData?.let {
                interactionListener?.onItemTapped(it)
            }
        }
    }



    /**
     * Reports an impression only once data is bound. Every onShow call reports again, with no
     * de-duplication in this method.
     */
    override fun onShow() {
        itemData?.let {
            interactionListener?.onItemViewed(it)
        }
    }

    override fun onHide() {
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
