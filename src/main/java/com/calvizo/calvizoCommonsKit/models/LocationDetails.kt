/*
 * Stores a coordinate pair with optional display text, and defines equality and hashing over all
 * three fields.
 */
package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

data class LocationDetails(
    val latitude: Double,
    val longitude: Double,
    val displayLocation: String? = ""):Serializable {

    // Matches on exact class and compares coordinates with plain numeric equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocationDetails
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        // A null display text and the default empty string are not equal.
        if (displayLocation != other.displayLocation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        // A null display text hashes as 0. Multiplying by 31 before each field makes order matter,
        // so swapping latitude and longitude usually changes the hash.
        result = 31 * result + (displayLocation?.hashCode() ?: 0)
        return result
    }
}
