/*
 * Lists the eraser shape choices a tour item can carry in its eraserType.
 */
package com.zomato.ui.android.tour.models

enum class EraserType {
    RECTANGLE,
    CIRCLE,
    DECIDE
}
