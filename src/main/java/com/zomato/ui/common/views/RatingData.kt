/*
 * Bundles one rating: label text, integer rating, text and background colors, and an optional
 * description.
 */
package com.zomato.ui.common.views

import androidx.compose.ui.graphics.Color

import com.zomato.ui.atomiclib.data.text.ZTextData

data class RatingData(
    val name: ZTextData,
    val rating: Int,
    val color: Color,
    val bgColor: Color,
    val description: ZTextData? = null
)
