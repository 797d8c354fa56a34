/*
 * Checkout button data: a value formatter and a bottom title, both nullable.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CheckoutButtonData(
    @SerializedName("formatter")
    @Expose
    val formatter: Formatter? = null,
    @SerializedName("bottom_title")
    @Expose
    val bottomTitle: TextData? = null,
) : Serializable, Cloneable {
    /**
     * Copies by writing this object to JSON and parsing it back, so nested Formatter and TextData
     * are new instances. On a JsonSyntaxException it logs and returns a bare Any, so callers must
     * check the type before casting.
     */
    public override fun clone(): Any {
        return try {
            ZomatoNetworkHelper.getGson2().fromJson<CheckoutButtonData>(
                ZomatoNetworkHelper.getGson2().toJson(this),
                CheckoutButtonData::class.java
            )
        } catch (sx: JsonSyntaxException) {
            CrashReporter.logException(sx)
            Any()
        }
    }
}
