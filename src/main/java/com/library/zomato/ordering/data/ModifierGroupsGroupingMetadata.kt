/*
 * Gson-mapped bundle of modifier group ids that share one UI config. Both fields are nullable and
 * default to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModifierGroupsGroupingMetadata(
        @SerializedName("modifier_group_ids") @Expose val modifierGroupsIds: List<String>? = null,
        @SerializedName("ui_config") @Expose val uiConfig: ModifierGroupsGroupingMetadataUiConfig? = null
) : Serializable {
    /**
     * Uses the same two properties the generated data-class string would use, so it must be edited
     * along with them.
     */
    override fun toString(): String {
        return "ModifierGroupsGroupingMetadata(modifierGroupsIds=$modifierGroupsIds, uiConfig=$uiConfig)"
    }
}
