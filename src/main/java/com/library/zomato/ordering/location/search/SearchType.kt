/*
 * Location search types, each mapped to a lowercase string, except DEFAULT and INVALID, which map
 * to null.
 */
package com.library.zomato.ordering.location.search

enum class SearchType {
    DEFAULT, CITY, PRECIZE, GOOGLE_PLACE, INVALID;

    val locationSearchType: String?
        get() = when (this) {
            DEFAULT, INVALID -> null
            CITY -> "city"
            PRECIZE -> "precise"
            GOOGLE_PLACE -> "google_place"
        }
}
