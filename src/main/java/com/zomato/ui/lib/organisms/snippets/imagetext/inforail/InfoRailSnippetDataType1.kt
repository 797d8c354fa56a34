/*
 * Gson model of an info rail: an optional header and the rail's items, each of which may be any
 * UniversalRvData row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData

data class InfoRailSnippetDataType1(
    @SerializedName("header_data") @Expose val headerData: HeaderData? = null,
    @SerializedName("rail_images") @Expose val railImages: List<UniversalRvData>? = null
) : BaseSnippetData(), UniversalRvData
