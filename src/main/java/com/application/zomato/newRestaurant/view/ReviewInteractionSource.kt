/*
 * Lists two review interaction starting points, each paired with its string value.
 */
package com.application.zomato.newRestaurant.view

enum class ReviewInteractionSource(
    val source: String
    ) {
    RATING_ICON("rating_icon"),
    TAB_ICON("tab_icon");
}
