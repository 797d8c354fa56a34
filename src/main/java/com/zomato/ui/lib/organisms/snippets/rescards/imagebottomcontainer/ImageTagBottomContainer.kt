package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

// items are the tags ImageBottomContainerView binds; orientation is read by its enum name
// (HORIZONTAL / VERTICAL) by every reader.
data class ImageTagBottomContainer(
    @SerializedName("items") @Expose val items: List<ImageTagBottomContainerItem>? = null,
    @SerializedName("orientation") @Expose val orientation: Orientation? = null
) : Serializable {

    enum class Orientation {
        @SerializedName(value = "horizontal", alternate = ["HORIZONTAL"]) HORIZONTAL,
        @SerializedName(value = "vertical", alternate = ["VERTICAL"]) VERTICAL
    }
}
