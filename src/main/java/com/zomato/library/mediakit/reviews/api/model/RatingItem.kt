/*
 * Holds one selectable rating option, as parsed by Gson from JSON.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so the parsed option may lack text, icon or id.
 */
data class RatingItem(
  @field:Expose @field:SerializedName("text") val text: String?,
  @field:Expose @field:SerializedName("icon") val icon: String?,
  @field:Expose @field:SerializedName("id") val id: Int?
) : Serializable
