package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class ImageTagBottomContainer(
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
    @SerializedName("orientation") @Expose val orientation: String? = null
) : Serializable
