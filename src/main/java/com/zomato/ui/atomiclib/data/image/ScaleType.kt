/*
 * Image scale mode read from JSON; the value center_fit maps to CENTER_INSIDE, while fit_xy and
 * center_crop match their names.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class ScaleType {
    @Expose
    @SerializedName("center_fit")
    CENTER_INSIDE,
    @Expose
    @SerializedName("fit_xy")
    FIT_XY,
    @Expose
    @SerializedName("center_crop")
    CENTER_CROP
}
