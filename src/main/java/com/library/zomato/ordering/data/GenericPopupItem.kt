/*
 * Bundles three nullable styled text values with two separator flags, both false unless set, in a
 * Serializable value class.
 */
package com.library.zomato.ordering.data

import com.zomato.zdatakit.restaurantModals.TextAndColorObject
import java.io.Serializable

data class GenericPopupItem(
    val subtitle: TextAndColorObject?,
    val itemName: TextAndColorObject?,
    val displayCost: TextAndColorObject?,
    val shouldShowBottomSeparator: Boolean = false,
    val shouldShowTopSeparator: Boolean = false
) : Serializable
