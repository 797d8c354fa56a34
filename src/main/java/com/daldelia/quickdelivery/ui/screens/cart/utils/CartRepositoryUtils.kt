/*
 * Supplies cart-screen helpers that read shared preferences, the host app type, the current
 * location and the local cart database. getCartRequestBodyParams gathers the stored cart rows, the
 * selected address id, the saved promo code and the cart creation time, takes its cart type from
 * getCartTitle, and packs them with the caller's payment details into a CartRequestBody.
 */
package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.calvizo.calvizoCommonsKit.utils.address.LocationProvider
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.cart.models.CartRequestBody
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import kotlinx.coroutines.flow.first

object CartRepositoryUtils {

  /**
   * One host app type gets the "thick_v2_16" separator and every other type gets "thick"; both use
   * grey 100.
   */
  fun getSeparatorConfig(): SnippetConfigSeparatorType {
    return SnippetConfigSeparatorType(
      type =
        if (HostAppState.getHostAppType() == HostAppType.ZOMATO) {
          "thick_v2_16"
        } else {
          "thick"
        },
      null,
      colorData = ColorData("grey", "100"),
      null,
      null,
      null
    )
  }

  fun getCartTitle(): String {
    val printId = CommitPreferencesHelper.getInt("print_id")
    // A print_id of 1 or more picks the pass-cart string; 0 or less picks the product-cart string.
    return if (printId > 0) {
      ResourceHelper.getString(R.string.qd_pass_cart)
    } else {
      ResourceHelper.getString(R.string.qd_product_cart)
    }
  }

  suspend fun getCartRequestBodyParams(
    orderId: String?,
    paymentMethods: CartRequestBody.PaymentMethodsDetails?
  ): CartRequestBody {
    // first() suspends until the cart DAO flow emits, then takes that one snapshot of all rows and
    // stops collecting.
    val cartItems = QuickDeliveryLib.cartDBManager.cartDao.getAll().first()
    val selectedUserAddress = LocationProvider.currentAddress?.address
    val addressId = selectedUserAddress?.addressId
    val commonPrefs = CommitPreferencesHelper
    val promoCode = commonPrefs.getString("promo_code", "")
    // A stored value of -1 means no cart creation time is set
    val cartCreatedAt =
      if ((System.currentTimeMillis().let { now ->
          commonPrefs.prefs?.getLong("cart_created_time", now) ?: now
        }) != -1L
      ) {
        // If the key was never stored, the default is the current time, so the cart is sent as
        // created now; only a stored -1 becomes 0 below.
        System.currentTimeMillis().let { now ->
          commonPrefs.prefs?.getLong("cart_created_time", now) ?: now
        }
      } else {
        0L
      }
    val cartTitle = getCartTitle()

    return CartRequestBody(
      addressId = addressId?.toLong(),
      createdTime = cartCreatedAt,
      cartType = cartTitle,
      null,
      null,
      null,
      items = cartItems?.map {
        // Each cart row is sent as its product id with the quantity in the cart.
        CartRequestBody.Item(
          productId = it.productId.toString(),
          quantity = it.quantity
        )
      } ?: emptyList(),
        promo_codes = if(promoCode.isEmpty()) emptyList() else listOf(promoCode),
      null,
      paymentMethodDetails = paymentMethods,
      null
    )
  }
}
