package com.library.zomato.ordering.searchv14.filterv14

/**
 * Values for the search pill view while it floats in the sticky header.
 */
object SearchFloatingConstants {
    /** The pill view is fully shown once it is bound in the sticky header. */
    const val alphaValue = 1f
}
