/*
 * Holds one offer-unlock popup. Priority defaults to 0, and isAlertShown is mutable so an instance
 * can be marked in place.
 */
package com.library.zomato.ordering.menucart.viewmodels

data class OfferUnlockPopupData(
    val offerId: String?,
    val popupId: String?,
    val priority: Int = 0,
    val offerUnlockPopupType: String,
    var isAlertShown: Boolean = false
)
