package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Page item of type "action": a row that runs its click action (e.g. create a collection). */
data class NextPageBookmarkActionItem(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null
) : BookmarkCollectionItem, Serializable
