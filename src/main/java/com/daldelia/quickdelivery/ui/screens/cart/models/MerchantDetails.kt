/*
 * Holds a merchant record read by Gson: each property takes the JSON key named in its
 * @SerializedName, and every field is nullable with a null default, so an absent key leaves null
 * instead of failing the parse. The nested City type is filled the same way from the "city"
 * object.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MerchantDetails(
  @SerializedName("actual_name") @Expose val actualName: String? = null,
  @SerializedName("business_type") @Expose val businessType: String? = null,
  @SerializedName("chain_id") @Expose val chainId: Int? = null,
  @SerializedName("city") @Expose val city: City? = null,
  @SerializedName("delivery_charge") @Expose val deliveryCharge: Int? = null,
  @SerializedName("id") @Expose private val id: Int? = null,
  @SerializedName("merchant_delivery_type") @Expose
  val merchantDeliveryType: Any? = null,
  @SerializedName("min_order") @Expose val minOrder: Int? = null,
  @SerializedName("minimum_order") @Expose val minimumOrder: Int? = null,
  @SerializedName("name") @Expose val name: String? = null,
  @SerializedName("payment_mode") @Expose val paymentMode: String? = null,
  @SerializedName("primary_flag") @Expose val primaryFlag: Boolean? = null
) {
  /**
   * The id field is private, so this getter is the only way code outside the class reads it.
   */
  fun getId(): Int? {
    return id
  }

  data class City(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("locality_code") @Expose val localityCode: String? = null,
    @SerializedName("name") @Expose val name: String? = null
  )
}
