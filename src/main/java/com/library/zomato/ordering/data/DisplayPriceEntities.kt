/*
 * Holds optional prefix, suffix and subtitle texts for a displayed price; it is a plain class with
 * mutable properties that all start as null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class DisplayPriceEntities : Serializable {
    @SerializedName("suffix")
    @Expose
    var suffixText: TextData? = null

    @SerializedName("prefix")
    @Expose
    var prefixText: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    var subtitle1Data: TextData? = null
}
