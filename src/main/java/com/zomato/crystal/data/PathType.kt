/*
 * Three path styles that Gson reads from their snake_case JSON names; unrecognised strings become
 * null.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class PathType {
  @Expose @SerializedName("solid_animation") SOLID_ANIMATION,
  @Expose @SerializedName("solid") SOLID,
  @Expose @SerializedName("aerial") AERIAL
}
