/*
 * Top-level Gson-mapped container that pairs per-group listing configs (ModifierGroupMetadata)
 * with group categories (ModifierGroupsGroupingMetadata). Either list is null when its key is
 * absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModifierGroupsMetaDataInfo(
      @SerializedName("group_item_listing_config") @Expose  val groupItemListingConfig: List<ModifierGroupMetadata>? = null,
      @SerializedName("group_categories") @Expose val groupCategories: List<ModifierGroupsGroupingMetadata>? = null

) : Serializable{
      /**
       * Nested entries print through their own toString overrides.
       */
      override fun toString(): String {
            return "ModifierGroupsMetaDataInfo(groupItemListingConfig=$groupItemListingConfig, groupCategories=$groupCategories)"
      }

}
