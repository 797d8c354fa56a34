/*
 * Converts gifting data into cart models. toGiftActionItemData turns a widget meta's gift details
 * and address info into an ActionItemData wrapping GiftAddressActionData, whose UserAddress is
 * rebuilt field by field with fallbacks for missing parts. buildGiftFormData wraps the recipient
 * number, message and sender name from GiftingData, plus the bypass flag, into a
 * CartRequestBody.FormData.
 */
package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.daldelia.quickdelivery.ui.screens.cart.models.AddressDetails
import com.daldelia.quickdelivery.ui.screens.cart.models.CartRequestBody
import com.daldelia.quickdelivery.ui.screens.cart.models.GiftAddressActionData
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingData
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.zomato.ui.atomiclib.data.action.ActionItemData

object GiftAddressUtils {

  fun BType115Meta?.toGiftActionItemData(): ActionItemData? {
    // Returns null when the receiver itself or its giftDetails is null; a missing addressInfo does
    // not stop the build.
    val giftDetails = this?.giftDetails ?: return null

    // Extract fields from the gift details
    val pageUrl = giftDetails.pageUrl
    val recipientMobileNumber = giftDetails.recipientMobileNumber
    val message = giftDetails.message
    val senderName = giftDetails.senderName

    // Extract fields from AddressDetails
    val addressInfo: AddressDetails? = this?.addressInfo

    // Missing address info or id gives an address id of -1, and missing coordinates give 0.0.
    val id = (addressInfo?.id?.toInt()?:-1)
    val latitude = addressInfo?.latitude ?: 0.0
    val longitude = addressInfo?.longitude ?: 0.0
    // Null parts are dropped before joining, so line1 "A", line2 null, landmark "B" and city "C"
    // give "A, B, C"; an all-null address gives an empty string.
    val formattedAddress = listOfNotNull(
      addressInfo?.line1, addressInfo?.line2, addressInfo?.landmark, addressInfo?.city
    ).joinToString(", ")
    val label = addressInfo?.label
    val addressLine1 = addressInfo?.line1
    val addressLine2 = addressInfo?.line2
    val recipientName = addressInfo?.name


    // Build the UserAddress object
    val address =
      UserAddress(
        addressId = id,
        location =
          LocationDetails(
            latitude = latitude, longitude = longitude, displayLocation = formattedAddress
          ),
        label = label,
        addressLineFirst = addressLine1,
        addressLineSecond = addressLine2,
        recepientName = recipientName
      )

    // Build the GiftAddressActionData object
    val giftActionData =
      GiftAddressActionData(
        deeplink = pageUrl,
        recipientMobileNumber = recipientMobileNumber,
        senderName = senderName,
        message = message,
        address = address
      )

    return ActionItemData(actionData = giftActionData)
  }

  /**
   * A null giftingData, or null contact or message data, still yields all three inputs, each
   * holding null.
   */
  fun buildGiftFormData(
    isBypass: Boolean,
    giftingData: GiftingData?
  ): CartRequestBody.FormData {
    return CartRequestBody.FormData(
      dataValidation = CartRequestBody.FormData.DataValidation(isBypass),
      recipientNumberDataInput = CartRequestBody.FormData.DataInput(giftingData?.contactData?.phoneNumber),
      messageDataInput = CartRequestBody.FormData.DataInput(giftingData?.messagaData?.message),
      senderNameDataInput = CartRequestBody.FormData.DataInput(giftingData?.messagaData?.senderName)
    )
  }
}
