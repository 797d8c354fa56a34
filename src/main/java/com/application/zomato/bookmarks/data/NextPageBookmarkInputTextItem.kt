package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Page item of type "input_text": one text field of the sheet. */
data class NextPageBookmarkInputTextItem(
    @SerializedName("text_input_field") @Expose val textInputField: TextInputField? = null
) : BookmarkCollectionItem, Serializable
