/*
 * Holds a map of values, an optional position and an optional error message, with toString, equals
 * and hashCode written out by hand over all three fields.
 */
package com.zomato.library.editiontsp.misc.models

import java.util.HashMap

class EditionFormValidationModel(
    val hashMapValues: HashMap<String, Any>?, val position: Int?, val errorMessage: String?
) {
    override fun toString(): String =
        "EditionFormValidationModel(" +
                "hashMapValues=$hashMapValues, " +
                "position=$position, " +
                "errorMessage=$errorMessage)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditionFormValidationModel) return false
        // HashMap equality compares entries by content, so two separate maps holding the same keys
        // and values count as equal.
        if (hashMapValues != other.hashMapValues) return false
        if (position != other.position) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    /**
     * Folds the fields in order with multiplier 31, a null counting as 0, so objects equal under
     * equals hash alike.
     */
    override fun hashCode(): Int {
        var result = hashMapValues?.hashCode() ?: 0
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }
}
