package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Action "save_to_collection": saves to the collections named in postBackParams and shows
 * toastSnippet while doing so.
 */
class SaveToCollectionActionData(
    @SerializedName("postback_params") @Expose val postBackParams: String? = null,
    @SerializedName("toast_snippet") @Expose val toastSnippet: ToastType2ActionData? = null
) : ActionData, Serializable
