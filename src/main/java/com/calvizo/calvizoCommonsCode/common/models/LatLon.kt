/*
 * Carries a latitude and longitude as nullable strings, and is Serializable for Java
 * serialization.
 */
package com.calvizo.calvizoCommonsCode.common.models

import java.io.Serializable

data class LatLon
constructor(
    val lat: String?,
    val lon: String?

): Serializable
