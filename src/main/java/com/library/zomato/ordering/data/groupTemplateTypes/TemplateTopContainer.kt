/*
 * Holds a title, an item_config TopContainerItemConfig and CalorificValue items.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.CalorificValue
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class TemplateTopContainer(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("item_config") val itemConfig: TopContainerItemConfig?,
    var items: List<CalorificValue>?
) : Serializable
