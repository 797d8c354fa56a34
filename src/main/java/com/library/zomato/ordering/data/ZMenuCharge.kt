package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A charge the menu declares (an "extra" charge sets the menu's extra-charge minimum order). */
class ZMenuCharge : Serializable {
    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("value")
    @Expose
    private var value: Double = 0.0

    fun getValue(): Double = value

    class Container : Serializable {
        @SerializedName("charge")
        @Expose
        var charge: ZMenuCharge? = null
    }
}
