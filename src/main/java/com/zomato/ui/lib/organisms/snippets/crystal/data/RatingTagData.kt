package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class RatingTagData(
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("rating") @Expose var rating: Int? = null,
    @SerializedName("id") @Expose val id: String? = null
) : Serializable, UniversalRvData
