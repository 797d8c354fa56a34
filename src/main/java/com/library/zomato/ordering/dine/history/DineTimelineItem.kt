/*
 * Gson model of one timeline entry. Each field is read from the JSON key named in its
 * SerializedName, and a missing key leaves that field null. Both this class and its nested type
 * are Serializable, so Java serialization of the item needs every field type to be Serializable
 * too.
 */
package com.library.zomato.ordering.dine.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.DineUserItem
import java.io.Serializable

/**
 * One past dine-in visit as the server sends it: restaurant image and texts, the column of
 * vertical subtitles, the people at the table and where a tap leads.
 */
data class DineTimelineItem(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: VerticalSubtitles? = null,
    @SerializedName("users") @Expose val users: List<DineUserItem>? = null,
    @SerializedName("users_subtitle") @Expose val usersSubtitle: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : Serializable {

    /**
     * The server's vertical_subtitles object. ZDineTimelineHeaderData.create copies its three
     * texts into its own VerticalSubtitles, using style 12 for the title and 22 for the two
     * subtitles.
     */
    data class VerticalSubtitles(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null
    ) : Serializable
}
