/*
 * Search action holding one query string; Gson reads it from "query", "q" or "keyword" but writes
 * it back only as "query".
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CalvizoSearchActionData(
    @Expose
    @SerializedName(value = "query", alternate = ["q", "keyword"])
    val query: String
) : Serializable, ActionTyped {
    override val type: String get() {
        return "search"
    }

}
