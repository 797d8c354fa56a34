package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A straight (aerial) path drawn between two points. */
data class AerialPathData(
    @SerializedName("source") @Expose val source: Coordinates? = null,
    @SerializedName("destination") @Expose val destination: Coordinates? = null,
    @SerializedName("title") @Expose val title: com.zomato.ui.atomiclib.data.text.TextData? = null
) : Serializable
