/*
 * Gson-mapped payload for a product collection widget like KVIData, but with a flat product list
 * and extra fields for the product card type and the snippet config.
 */
package com.daldelia.quickdelivery.ui.widgets.superkvi

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.models.product.ProductCardType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import com.zomato.ui.atomiclib.snippets.SnippetConfig

data class KVIPdpData(
  @SerializedName("card_type") @Expose val cardType: Int? = null,
  @SerializedName("collection_id") @Expose val collectionId: String? = null,
  @SerializedName("deeplink_action") @Expose val deeplinkAction: String? = null,
  @SerializedName("merchant") @Expose val merchant: Merchant? = null,
  @SerializedName("product_rows") @Expose val productRows: Int? = null,
  @SerializedName("products") @Expose val products: List<Product>? = null,
  @SerializedName("should_display_atc_button") @Expose val shouldDisplayAtcButton: Boolean? = null,
  @SerializedName("show_view_all") @Expose val showViewAll: Boolean? = null,
  @SerializedName("product_card_type") @Expose val productCardType: ProductCardType? = null,
  @SerializedName("title_action")
  @Expose
  val titleAction: String? = null,
  @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig? = null
) : BaseWidgetData() {
  /**
   * Prints all eleven properties in declaration order, including productCardType and
   * snippetConfig, which KVIData does not have.
   */
  override fun toString(): String {
    return "KVIPdpData(" +
        "cardType=$cardType, " +
        "collectionId=$collectionId, " +
        "deeplinkAction=$deeplinkAction, " +
        "merchant=$merchant, " +
        "productRows=$productRows, " +
        "products=$products, " +
        "shouldDisplayAtcButton=$shouldDisplayAtcButton, " +
        "showViewAll=$showViewAll, " +
        "productCardType=$productCardType, " +
        "titleAction=$titleAction, " +
        "snippetConfig=$snippetConfig" +
        ")"
  }
}
