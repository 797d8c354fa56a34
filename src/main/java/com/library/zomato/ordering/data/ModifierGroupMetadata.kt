/*
 * Holds Gson-mapped settings for one modifier group: its id, per-item modifier configs, an ordered
 * list of item ids, another group's id it is linked to, and whether it starts collapsed. Every
 * field is nullable and defaults to null, so keys missing from the JSON stay null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModifierGroupMetadata(
        @SerializedName("modifier_group_id") @Expose val modifierGroupId: String? = null,
        @SerializedName("items_config") @Expose val itemModifiers: List<MenuItemModifiers>? = null,
        @SerializedName("items_ordering") @Expose val itemsOrdering: List<String>? = null,
        @SerializedName("linked_to_modifier_group_id") @Expose val linkedToModifierGroupId: String? = null,
        @SerializedName("is_collapsed") @Expose val isCollapsed: Boolean? = null
) : Serializable {
    /**
     * Prints each property by name in declaration order. This override replaces the string the
     * data class would generate, so any new property has to be added here by hand.
     */
    override fun toString(): String {
        return "ModifierGroupMetadata(modifierGroupId=$modifierGroupId, itemModifiers=$itemModifiers, itemsOrdering=$itemsOrdering, linkedToModifierGroupId=$linkedToModifierGroupId, isCollapsed=$isCollapsed)"
    }
}
