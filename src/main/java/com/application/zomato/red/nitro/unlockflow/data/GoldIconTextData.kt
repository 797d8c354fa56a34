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
}
