/*
 * Gson model of the strings response, with a status, message, version and a list of
 * identifier/value pairs. Every field is nullable, so missing JSON fields decode to null.
 */
package com.application.zomato.language.vernacstrings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VernacStringsResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("strings")
    @Expose
    val vernacStrings: List<VernacString>? = null,

    @SerializedName("version")
    @Expose
    val version: Long? = null
) : Serializable {

    data class VernacString(

        @SerializedName("identifier")
        @Expose
        val identifier: String? = null,

        @SerializedName("value")
        @Expose
        val value: String? = null

    ) : Serializable
}
