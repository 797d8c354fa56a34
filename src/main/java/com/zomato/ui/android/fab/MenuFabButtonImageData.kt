/*
 * Serializable Gson holder for the two FAB images, one per expanded or collapsed state; either may
 * be absent and defaults to null.
 */
package com.zomato.ui.android.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

class MenuFabButtonImageData(
    @SerializedName("expand_state_image")
    @Expose
    val expandStateImage: ImageData? = null,

    @SerializedName("collapse_state_image")
    @Expose
    val collapseStateImage: ImageData? = null,
) : Serializable
