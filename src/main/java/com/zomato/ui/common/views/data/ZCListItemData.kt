/*
 * Describes one list row: a title and a description with their colors, vertical padding, separator
 * flags for the top and bottom, and an optional icon string.
 */
package com.zomato.ui.common.views.data

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class ZCListItemData(
    val titleText: String,
    val descriptionText: String,
    val topPadding: Dp,
    val bottomPadding: Dp,
    val showTopSeparator: Boolean,
    val showBottomSeparator: Boolean,
    val titleColor: Color,
    val descriptionColor: Color,
    val icon: String? = null
)
