/*
 * UI model for the cart's header row, usable as a UniversalRvData item in a list.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * shouldShowLeftButton defaults to true while every other field defaults to null, so omitting it
 * keeps the left button shown.
 */
data class CartResHeader(
    val title: TextData? = null,
    val rightButtons: List<ButtonDataWithActionType>? = null,
    val bgColor: ColorData? = null,
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    val shouldShowLeftButton: Boolean = true
): UniversalRvData
