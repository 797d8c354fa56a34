/*
 * Carries a title, an item_config TagData and plain string items.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class TemplateBottomContainer(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("item_config") val itemConfig: TagData?,
    var items: List<String>?
) : Serializable
