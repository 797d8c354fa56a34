package com.zomato.ui.lib.organisms.snippets.viewpager2

enum class SwipeDirection {
    UP, DOWN, LEFT, RIGHT;

    companion object {
        // true when value lies within [min, max)
        fun isInRange(value: Double, min: Float, max: Float): Boolean {
            // Half-open range: a value equal to max fails, so ranges sharing an edge never both
            // match.
            return (value >= min && value < max)
        }
    }
}
