/*
 * Describes one section as read from JSON: its type, image, icon, title, tag, rating snippet,
 * click action, nested side bar items, corner radius and top padding flag. Gson maps each JSON key
 * to its property by @SerializedName. Extending BaseSnippetData lets a section be passed wherever
 * snippet data is expected.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Every property is nullable with a null default, so Kotlin code can build a section by naming
 * only the fields it needs.
 */
data class Section(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagData? = null,
    @SerializedName("rating_snippet")
    @Expose
    val ratingSnippetItemData: RatingSnippetItemData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("items")
    @Expose
    val items: List<SideBarItem>? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("should_apply_top_padding")
    @Expose
    val shouldApplyTopPadding: Boolean? = null
) : BaseSnippetData()
