/*
 * Title and subtitle text for an inclusion list, read by Gson from "title" and "subtitle", both
 * defaulting to null.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * BgColorHolder is the only supertype, so it declares both overridden properties.
 */
data class InclusionListData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null
) : BgColorHolder
