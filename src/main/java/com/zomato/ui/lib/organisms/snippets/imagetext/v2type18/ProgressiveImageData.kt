package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A story-like image that shows a loading ring while its content is fetched. */
data class ProgressiveImageData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    // Callers read it both as a property and through getHasSeen(); the getter keeps a JVM name
    // apart from the function.
    @SerializedName("has_seen") @Expose @get:JvmName("hasSeenValue") val hasSeen: Boolean? = null
) : Serializable {

    /** Where the image is in its click / load cycle; not part of the payload. */
    @Transient
    var loadingState: ProgressiveImageView.Status? = null
        @JvmName("setLoadingStateValue") set

    fun setLoadingState(state: ProgressiveImageView.Status?) {
        loadingState = state
    }

    fun getHasSeen(): Boolean? = hasSeen
}
