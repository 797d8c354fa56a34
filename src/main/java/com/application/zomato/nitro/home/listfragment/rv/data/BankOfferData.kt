/*
 * Adapts a BankOffer to the restaurant-card data shape used in a horizontal list, copying its
 * title, icon and subtitle into the name, image and description fields.
 */
package com.application.zomato.nitro.home.listfragment.rv.data

import com.application.zomato.nitro.home.data.BankOffer
import com.application.zomato.tracking.TrackingHelper
import com.zomato.ui.android.mvvm.data.BaseHRVRestaurantData

class BankOfferData(offer: BankOffer?) : BaseHRVRestaurantData<BankOffer>(6) {
    init {
        innerData = offer
        // A null offer yields empty strings rather than nulls.
        resName = offer?.title ?: ""
        resImageURL = offer?.icon ?: ""
        descriptionText = offer?.subtitle ?: ""
    }

    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        TrackingHelper.trackLocationEvent(innerData?.impressionEname)
    }
}
