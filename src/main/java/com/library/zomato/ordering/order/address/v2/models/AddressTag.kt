/*
 * A selectable address tag, identified by its title alone.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.library.zomato.ordering.order.address.v2.rv.LocationData

open class AddressTag(val title: String, var value: String = title, val default: Boolean = false,
                 val identifier: String = "") : LocationData(4) {

    /**
     * Tags with the same title are equal even if value, default or identifier differ, and hashCode
     * hashes only the title to match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is AddressTag) {
            other.title == title
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
