package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/**
 * Immutable icon-and-text row; view type 1010 differs from every other item type here.
 */
class GoldIconTextData(
    val icon: String,
    val level: Int,
    val title: String,
    val size: Int,
    val subtitle: String,
    val subtitleType: Int
) : RecyclerItem {

    override fun getType() = 1010

    companion object {
        /**
         * The names UnlockItemsBuilder builds the row with: the icon, title and subtitle colours are
         * what the disclaimer binding reads as level, size and subtitleType.
         */
        operator fun invoke(
            icon: String,
            iconColor: Int,
            text: String,
            textColor: Int,
            secondaryText: String,
            secondaryTextColor: Int
        ) = GoldIconTextData(
            icon = icon,
            level = iconColor,
            title = text,
            size = textColor,
            subtitle = secondaryText,
            subtitleType = secondaryTextColor
        )
    }
}
