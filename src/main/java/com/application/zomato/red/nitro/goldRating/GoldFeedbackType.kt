/*
 * Tells apart the two feedback flows that GoldFeedbackConfig's factory presets build.
 */
package com.application.zomato.red.nitro.goldRating

enum class GoldFeedbackType {
    VISIT_RATING,
    GDP_CART_FEEDBACK
}
