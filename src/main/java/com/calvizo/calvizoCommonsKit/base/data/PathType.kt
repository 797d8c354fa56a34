/*
 * Maps three lowercase path-style strings from JSON onto constants; Gson reads any unlisted string
 * as null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class PathType {
    @Expose
    @SerializedName("solid_animation")
    SOLID_ANIMATION,
    @Expose
    @SerializedName("solid")
    SOLID,
    @Expose
    @SerializedName("aerial")
    AERIAL
}
