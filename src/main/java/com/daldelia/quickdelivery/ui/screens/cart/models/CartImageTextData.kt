/*
 * Holds an image, title and subtitle; image and subtitle default to empty strings, and a title
 * must be given.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import java.io.Serializable

data class CartImageTextData(
    private val image: String? = "",
    private val title: String?,
    private val subtitle: String? = "",
): Serializable {
    fun getImage() = image
    fun getSubtitle() = subtitle
    fun getTitle() = title
}
