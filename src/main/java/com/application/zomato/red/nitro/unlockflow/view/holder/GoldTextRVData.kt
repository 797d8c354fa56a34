/*
 * Describes one text row by its string, colour, view type and optional top margin, and reports a
 * fixed list type.
 */
package com.application.zomato.red.nitro.unlockflow.view.holder

import com.zomato.android.zcommons.recyclerview.RecyclerItem

data class GoldTextRVData(val text: String, val textColor: Int, val textViewType: Int, val topMargin: Int = 0) : RecyclerItem {
    override fun getType(): Int = 3067
}
