package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The "save to collection" sheet page: its title, the page items (input fields, actions,
 * collections to pick), the footer, and the sheet size. Comes both as an action
 * (next_page_create_bookmark_collection_data) and as the save_collection_modal response, where a
 * status of "failed" carries the message to show.
 */
class NextPageBookmarkCollectionData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("size") @Expose val size: String? = null,
    @SerializedName("title") @Expose val pageTitle: TextData? = null,
    @SerializedName("items") @Expose val pageItems: List<BookmarkCollectionItem>? = null,
    @SerializedName("footer") @Expose val footerSection: NextPageBookmarkFooterSection? = null
) : BaseTrackingData(), ActionData, Serializable
