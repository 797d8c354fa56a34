/*
 * Gson model of the know-more response. @Expose and @SerializedName map the JSON keys, for example
 * bottom_button to bottomButton. Every field defaults to null, so missing keys stay null, and the
 * class is Serializable.
 */
package com.application.zomato.newRestaurant.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class RestaurantKnowMoreApiResponseData(
        @Expose
        @SerializedName("header")
        var header: SnippetResponseData? = null,

        @Expose
        @SerializedName("snippets")
        var snippets: List<SnippetResponseData>? = null,

        @Expose
        @SerializedName("footer")
        var footer: SnippetResponseData? = null,

        @Expose
        @SerializedName("bottom_button")
        var bottomButton: ButtonData? = null
) : Serializable
