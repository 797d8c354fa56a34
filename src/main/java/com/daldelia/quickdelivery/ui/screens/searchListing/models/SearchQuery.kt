/*
 * Holds one search's user input, actualKeyword, type, parent type and input method, all nullable.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.models

data class SearchQuery(
    val userInput: String?,
    val actualKeyword: String?,
    val type: SearchType?,
    val parent: SearchType?,
    val inputMethod: InputMethod?
)
