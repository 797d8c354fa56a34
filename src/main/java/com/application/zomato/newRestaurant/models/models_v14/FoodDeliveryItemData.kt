/*
 * Holds three non-null strings for a delivery item; toString prints all three in declaration
 * order.
 */
package com.application.zomato.newRestaurant.models.models_v14

data class FoodDeliveryItemData(
    val title: String,
    val subtitle: String,
    val actionText: String
) {
    override fun toString(): String {
        return "FoodDeliveryItemData(title=$title, subtitile=$subtitle, actionText=$actionText)"
    }
}
