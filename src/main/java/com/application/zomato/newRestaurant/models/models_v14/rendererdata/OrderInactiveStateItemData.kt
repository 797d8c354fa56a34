/*
 * Gson-mapped restaurant section item that holds two buttons, two rail titles and a rail of
 * restaurant snippets, each under its own JSON key.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.newRestaurant.models.data.v14.RestaurantSnippetResponseDataWrapper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and absent JSON
 * keys stay null; snippetData is a var, and reassigning it changes equals and hashCode.
 */
data class OrderInactiveStateItemData(
        @Expose @SerializedName("button") val button: ButtonData? = null,
        @Expose @SerializedName("action_button") val actionButton: ButtonData? = null,
        @Expose @SerializedName("rail_title1") val railTitle1: TextData? = null,
        @Expose @SerializedName("rail_title2") val railTitle2: TextData? = null,
        @Expose @SerializedName("rail") var snippetData : RestaurantSnippetResponseDataWrapper? = null
) : RestaurantSectionItem
