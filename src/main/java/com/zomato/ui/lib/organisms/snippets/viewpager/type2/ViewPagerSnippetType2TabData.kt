package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * One tab of the type 2 view pager: its title and tag in the tab strip, the items of its page,
 * and the item selected when the tab is first shown.
 */
data class ViewPagerSnippetType2TabData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("default_item_id") @Expose val defaultItemId: String? = null,
    @SerializedName("items") @Expose val items: List<ViewPagerSnippetType2ItemData>? = null
)
