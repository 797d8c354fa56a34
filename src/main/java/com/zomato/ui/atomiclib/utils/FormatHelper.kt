package com.zomato.ui.atomiclib.utils

/**
 * Formats a title for display; its only caller (a copied location's name) gives no hint of
 * extra formatting, so the title is kept as given, with null read as empty.
 */
object FormatHelper {

    fun formatTitle(title: String?): String = title.orEmpty()
}
