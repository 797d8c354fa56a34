/*
 * Immutable Serializable value pairing latitude and longitude with a location image string.
 */
package com.zomato.chatsdk.repositories.data

import java.io.Serializable

data class SendLocationData(
    val locationImage: String,
    val latitude: Double,
    val longitude: Double
) : Serializable
