package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Action "create_collection_and_perform_action": creates the collection from the sheet's form
 * (postback_params go with it) and then runs the nested action.
 */
class CreateCollectionActionData(
    @SerializedName("postback_params")
    @Expose
    val postBackParams: String? = null,
    @SerializedName("click_action")
    @Expose
    val actionItemData: ActionItemData? = null
) : ActionData, Serializable
