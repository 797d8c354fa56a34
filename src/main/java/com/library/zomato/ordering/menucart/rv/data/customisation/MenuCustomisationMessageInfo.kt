/*
 * Holds one customisation message as an identifier plus its text, mapped by Gson to the JSON keys
 * "identifier" and "text" and Java-serializable.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MenuCustomisationMessageInfo(
        @Expose @SerializedName("identifier") val instructionIdentifier: String? = null,
        @Expose @SerializedName("text") var message: String? = null
) : Serializable
