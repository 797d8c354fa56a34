package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Page item of type "collection": a collection the user can pick; isSelected is 1 when the item is
 * already in it, and postbackParams go with the save request.
 */
class NextPageBookmarkCollectionSelectionItem(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("postback_params") @Expose val postbackParams: List<KeyValuePair>? = null,
    @SerializedName("is_selected") @Expose val isSelected: Int? = null
) : BaseTrackingData(), BookmarkCollectionItem, Serializable
