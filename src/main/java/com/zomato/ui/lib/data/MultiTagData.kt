package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A row of tags, as the "multi_tag" of a snippet. */
data class MultiTagData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("tags") @Expose val tagDataList: List<TagData>? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable
