/*
 * Gson model of one carousel page. It is Serializable and carries a type and its data under
 * several alternative keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * snippetData and itemData are typed as the UniversalRvData interface, which Gson can only fill
 * through a registered type adapter. data and payload are typed Any and hold whatever JSON shape
 * arrives.
 */
data class CarouselGalleryItem(
    @SerializedName("view_type") @Expose val viewType: String? = null,
    @SerializedName("data") @Expose val data: Any? = null,
    @SerializedName("snippet_type") @Expose val snippetType: String? = null,
    @SerializedName("snippet_data") @Expose val snippetData: UniversalRvData? = null,
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("payload") @Expose val payload: Any? = null,
    @SerializedName("item") @Expose val itemData: UniversalRvData? = null,
    @SerializedName("type_key") @Expose val typeKey: String? = null
) : Serializable
