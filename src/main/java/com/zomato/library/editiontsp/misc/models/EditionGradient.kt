/*
 * Names the four gradient directions a JSON payload may carry, each matched by Gson to a short
 * code. It also converts them to the Android GradientDrawable orientation of the same name.
 */
package com.zomato.library.editiontsp.misc.models

import android.graphics.drawable.GradientDrawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditionGradient {
    enum class Orientation {
        @Expose
        @SerializedName("l_r")
        LEFT_RIGHT,
        @Expose
        @SerializedName("t_b")
        TOP_BOTTOM,
        @Expose
        @SerializedName("tl_br")
        TL_BR,
        @Expose
        @SerializedName("tr_bl")
        TR_BL
    }

    companion object {
        // A missing orientation falls back to top-to-bottom.
        fun toDrawableOrientation(orientation: Orientation?): GradientDrawable.Orientation {
            if (orientation == null) return GradientDrawable.Orientation.TOP_BOTTOM
            // This when needs no else branch because it covers all four enum values. A new value
            // will not compile until it gets a mapping here.
            return when (orientation) {
                Orientation.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
                Orientation.TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
                Orientation.TL_BR -> GradientDrawable.Orientation.TL_BR
                Orientation.TR_BL -> GradientDrawable.Orientation.TR_BL
            }
        }
    }
}
