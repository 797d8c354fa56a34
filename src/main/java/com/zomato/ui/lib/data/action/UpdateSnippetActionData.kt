/*
 * Payload passed through SnippetUpdateListener: the new snippet response, a ready list item, the
 * snippet id and an update animation.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * rvItemData is the only mutable field, so it can be set after parsing.
 */
data class UpdateSnippetActionData(
    @SerializedName("data") @Expose val data: com.zomato.ui.lib.snippets.SnippetResponseData? = null,
    @SerializedName("rv_item") @Expose var rvItemData: UniversalRvData? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("update_animation") @Expose val updateAnimation: ItemAnimatorData? = null
) : Serializable
