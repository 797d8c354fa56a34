/*
 * Gson-mapped status card with images, styled TextModel texts, button settings, delivery and
 * tracking text, and suggested restaurants that each pair a Restaurant with a deeplink.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM,
 * and StatusCard() gives a card with null fields and zero flags.
 */
data class StatusCard(@Expose @SerializedName("image") val image: String? = null,
                      @Expose @SerializedName("title") val title: TextModel? = null,
                      @Expose @SerializedName("subtitle") val subtitle: TextModel? = null,
                      @Expose @SerializedName("subtitle2") val description: TextModel? = null,
                      @Expose @SerializedName("is_runnr") val isRunnr: Int = 0,
                      @Expose @SerializedName("button_theme") val buttonTheme: String? = null,
                      @Expose @SerializedName("promo_image") val promo_image: String? = null,
                      @Expose @SerializedName("promo_offer") val promo_offer: String? = null,
                      @Expose @SerializedName("deeplink") val deeplink: String? = null,
                      @Expose @SerializedName("button_text") val buttonText: String? = null,
                      @Expose @SerializedName("button_state") val buttonState: Int = 0,
                      @Expose @SerializedName("delivery_time") val deliveryTimeText: String? = null,
                      @Expose @SerializedName("tracking_text") val trackingText: String? = null,
                      @Expose @SerializedName("action_type") var actionType: String? = null,
                      @Expose @SerializedName("suggested_restaurants")
                      val suggestedRestaurants: ArrayList<SuggestedRestaurantsContainer>? = null): Serializable
