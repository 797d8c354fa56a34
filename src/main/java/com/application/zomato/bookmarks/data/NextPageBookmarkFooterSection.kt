package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Footer of the save-to-collection sheet: the save button, an optional note field and the
 * "private collection" toggle.
 */
data class NextPageBookmarkFooterSection(
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("note") @Expose val note: TextInputField? = null,
    @SerializedName("private_snippet") @Expose val collectionPrivateSnippet: NextPageBookmarkPrivateSnippet? = null
) : Serializable
