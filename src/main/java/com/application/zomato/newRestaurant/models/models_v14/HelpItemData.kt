/*
 * Holds three non-null strings for a help entry; toString prints all three by name.
 */
package com.application.zomato.newRestaurant.models.models_v14

data class HelpItemData(
    val title: String,
    val subtitle: String,
    val actionText: String
) {
    override fun toString(): String {
        return "HelpItemData(title=$title, subtitle=$subtitle, actionText=$actionText)"
    }
}
