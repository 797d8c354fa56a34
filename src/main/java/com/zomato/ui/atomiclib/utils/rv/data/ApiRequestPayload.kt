/*
 * Adapter payload that carries one flag, whether an API request is ongoing; equality, hashing and
 * text all depend only on that flag.
 */
package com.zomato.ui.atomiclib.utils.rv.data

/**
* Payload sent in adapter while an api request is ongoing
*/

class ApiRequestPayload(val isRequestOngoing: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApiRequestPayload) return false

        if (isRequestOngoing != other.isRequestOngoing) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: payloads with the same flag hash the same, 1 for true and 0 for false.
        return if (isRequestOngoing) 1 else 0
    }

    override fun toString(): String {
        return "ApiRequestPayload(isRequestOngoing=$isRequestOngoing)"
    }
}
