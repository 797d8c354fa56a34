/*
 * Gson-mapped payload for a product collection widget: its products, merchant, layout flags and
 * action strings.
 */
package com.daldelia.quickdelivery.ui.widgets.superkvi

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant

data class KVIData(
  @SerializedName("card_type") @Expose val cardType: Int? = null,
  @SerializedName("collection_id") @Expose val collectionId: String? = null,
  @SerializedName("deeplink_action") @Expose val deeplinkAction: String? = null,
  @SerializedName("merchant") @Expose val merchant: Merchant? = null,
  @SerializedName("product_rows") @Expose val productRows: Int? = null,
  @SerializedName("products") @Expose val products: List<List<Product>>? = null,
  @SerializedName("should_display_atc_button") @Expose val shouldDisplayAtcButton: Boolean? = null,
  @SerializedName("show_view_all") @Expose val showViewAll: Boolean? = null,
  @SerializedName("title_action") @Expose val titleAction: String? = null
) : BaseWidgetData() {
  /**
   * Prints every property in declaration order, in the same shape as the generated data-class
   * form.
   */
  override fun toString(): String {
    return "KVIData(" +
        "cardType=$cardType, " +
        "collectionId=$collectionId, " +
        "deeplinkAction=$deeplinkAction, " +
        "merchant=$merchant, " +
        "productRows=$productRows, " +
        "products=$products, " +
        "shouldDisplayAtcButton=$shouldDisplayAtcButton, " +
        "showViewAll=$showViewAll, " +
        "titleAction=$titleAction" +
        ")"
  }

  companion object {
    /**
     * Holds the same text as the JSON key of the products field.
     */
    const val PRODUCTS = "products"
  }
}
