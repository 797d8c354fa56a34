/*
 * Carries gift details, an optional deeplink and an address as an ActionData payload; every field
 * may be null.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.zomato.ui.atomiclib.data.action.ActionData

class GiftAddressActionData(
    val deeplink: String?,
    val recipientMobileNumber: String?,
    val senderName: String?,
    val message: String?,
    val address: UserAddress?
) : ActionData
