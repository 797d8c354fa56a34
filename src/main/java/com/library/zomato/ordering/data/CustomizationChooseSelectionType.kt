/*
 * Maps a selection type to its string value; V2, with value "v2", is the only entry.
 */
package com.library.zomato.ordering.data

enum class CustomizationChooseSelectionType(val value: String) {
    V2("v2")
}
