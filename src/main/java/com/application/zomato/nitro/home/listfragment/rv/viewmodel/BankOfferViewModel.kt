/*
 * Item view model for a bank offer in a horizontal list, built on HRVRestaurantViewModel with
 * fixed layout values for this card. The constructor keeps the interactions object as a
 * BankOfferListener when it implements that interface. onRefreshStart records a location tracking
 * event using the offer's tapEname, and onRefreshEnd hands off to the listener's onClick.
 */
package com.application.zomato.nitro.home.listfragment.rv.viewmodel

import android.widget.ImageView
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.nitro.home.data.BankOffer
import com.application.zomato.tracking.TrackingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.HRVRestaurantViewModel

class BankOfferViewModel(interactions: DeprecatedInteractions?) : HRVRestaurantViewModel<BankOffer>() {
    interface BankOfferListener {
        fun onClick()
    }

    @JvmField
    var listener: BankOfferListener? = null

    init {
        // If interactions does not implement BankOfferListener, listener stays null and
        // onRefreshEnd does nothing.
        if (interactions is BankOfferListener) {
            listener = interactions
        }
    }

    override val localityLineCount: Int get() = 0

    override fun getBaseLineCount(): Int {
        val parsedTextColor = AppNavigator.parseColor(mData?.innerData?.bgColor)
        // A parse result of 0 is treated as "no color" and falls back to z_text_color, so a color
        // whose int value is 0 also falls back.
        return if (parsedTextColor == 0)
            ResourceHelper.getColor(R.color.z_text_color)
        else
            parsedTextColor
    }

    override val maxLines: Int get() {
        return ResourceHelper.getDimensionPixelOffset(R.dimen.app_home_bank_offer_height)
    }

    override val descriptionMaxLines: Int get() {
        return 2
    }

    override val scaleType: ImageView.ScaleType get() {
        return ImageView.ScaleType.FIT_CENTER
    }

    override fun getExtraPadding(): Int {
        return 0
    }

    override fun getPreferredWidth(): Int {
        // Subtracts the side padding once per side, e.g. imageHeight 300 with 16px padding gives
        // 300 - 32 = 268.
        return imageHeight - ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding) * 2
    }

    override fun onRefreshEnd() {
        listener?.let {
            mData?.innerData
            it.onClick()
        }
    }

    override fun onRefreshStart() {
        TrackingHelper.trackLocationEvent(mData?.innerData?.tapEname)
    }

}
