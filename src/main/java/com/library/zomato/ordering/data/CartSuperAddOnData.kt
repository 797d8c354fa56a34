/*
 * Describes one super add-on entry in the cart by mapping three JSON keys onto nullable fields
 * through Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * shouldDisplayTag is a nullable Boolean, so a missing should_display_tag key stays null, which is
 * distinct from an explicit false.
 */
data class CartSuperAddOnData(@field:Expose
                              @SerializedName("item_id")
                              val itemId: String? = null,
                              @field:Expose
                              @SerializedName("super_addon_source")
                              val superAddonSource: String? = null,
                              @field:Expose
                              @SerializedName("should_display_tag")
                              val shouldDisplayTag: Boolean? = null) {
}
