package com.library.zomato.ordering.menucart.tracking

import java.io.Serializable

/**
 * The menu category highlighted in the menu fab when it was opened (its title and 1-based
 * position), sent whole with the fab tracking event.
 */
data class MenuFabHighlightedItemData(
    val title: String,
    val position: String
) : Serializable
