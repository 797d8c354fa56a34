/*
 * Gson model of one menu search suggestion that can sit in a universal recycler list. Every
 * parameter has a default, so rank reads as 0 and the other fields as null when JSON omits them.
 */
package com.zomato.ui.lib.data.ztextview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class MenuSearchAutoSuggestData(
    @SerializedName("query") @Expose val query: String? = null,
    @SerializedName("keyword") @Expose val keyword: String? = null,
    @SerializedName("rank") @Expose val rank: Int = 0,
    @SerializedName("icon") @Expose val icon: IconData? = null
) : Serializable, UniversalRvData
