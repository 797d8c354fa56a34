/*
 * Gson-parsed prompt data for missing location permission. When their keys are absent, frequency
 * and numberOfDays default to -1. The title and subtitle are nullable, so they may still arrive as
 * JSON null despite their defaults.
 */
package com.calvizo.calvizoCommonsKit.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MissingLocationPermissionPromptData(
  @Expose
  @SerializedName("title")
  val title: String? = "",
  @Expose
  @SerializedName("subtitle")
  val subtitle: String? = "",
  @Expose
  @SerializedName("frequency") val frequency: Int = -1,
  @Expose
  @SerializedName("num_of_days") val numberOfDays: Int = -1,
  @Expose
  @SerializedName("prompt_with_system_dialog") val promptWithSystemDialog: Boolean = false
) : Serializable
