/*
 * Gson-mapped display settings for a grouping of modifier groups: a boolean flag, a header
 * template type string and a header title, all nullable. The Kotlin name of the flag ends in a
 * different word than its JSON key, and Gson reads the SerializedName value.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModifierGroupsGroupingMetadataUiConfig(
        @SerializedName("should_show_as_single_section") @Expose val shouldShowAsSingleSelection: Boolean? = null,
        @SerializedName("header_template_type") @Expose val headerTemplateType: String? = null,
        @SerializedName("header_title") @Expose val headerTitle: String? = null
): Serializable {
    /**
     * Prints the flag under its Kotlin property name, not its JSON key.
     */
    override fun toString(): String {
        return "ModifierGroupsGroupingMetadataUiConfig(shouldShowAsSingleSelection=$shouldShowAsSingleSelection, headerTemplateType=$headerTemplateType, headerTitle=$headerTitle)"
    }
}
