/*
 * Gson-parsed settings for the cart address strip. Every parameter has a default, which gives a
 * no-arg constructor, so keys missing from the JSON keep their defaults.
 */
package com.calvizo.calvizoCommonsKit.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CartAddressStripConfigData(
  @Expose
  @SerializedName("show_distance_message_format")
  val showDistanceMessageFormat: Boolean = false,
  @Expose
  @SerializedName("distance_message_format") val distanceMessageFormat: String = ""
) : Serializable
