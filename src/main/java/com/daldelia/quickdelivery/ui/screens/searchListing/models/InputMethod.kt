/*
 * Enum of search input methods; every constant reports type "keyboard".
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.models

enum class InputMethod {
    KEYBOARD
    ;

    val type = "keyboard"
}
