/*
 * Data for a horizontally scrollable row: a title, a menu name and the item strings to show. Each
 * is null when the JSON omits it.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class HorizontalScrollableItemsData (
        @SerializedName("items") @Expose val items: List<String>? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("menu_name") @Expose val menuName: String? = null) : Serializable
