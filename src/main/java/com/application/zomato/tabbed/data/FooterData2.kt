/*
 * Holds the sidebar footer's item list, read from the JSON key items, with equality, hash and text
 * form based only on that list.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FooterData2(
    @Expose
    @SerializedName("items")
    override val items: List<SideBarItem>?
) : SideBarFooterData {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FooterData2) return false

        if (items != other.items) return false

        return true
    }

    /**
     * A null list hashes to 0, which matches equals treating two null lists as equal.
     */
    override fun hashCode(): Int {
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FooterData(items=$items)"
    }
}
