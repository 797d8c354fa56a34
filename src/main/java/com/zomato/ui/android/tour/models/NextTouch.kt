/*
 * Distinguishes a touch on the background from a touch on a button.
 */
package com.zomato.ui.android.tour.models

enum class NextTouch {
    BACKGROUND,
    BUTTON
}
