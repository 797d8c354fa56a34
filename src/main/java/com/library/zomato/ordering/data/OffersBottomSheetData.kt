/*
 * Gson model for an offers bottom sheet: a shared header type plus a list of offer ids, both
 * nullable, with the ids held in a mutable ArrayList.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import java.io.Serializable

data class OffersBottomSheetData(
        @SerializedName("header")
        @Expose
        val header: GenericBottomSheetData.Header? = null,
        @SerializedName("offer_id_list")
        @Expose
        val offerIdList: ArrayList<String>? = null) : Serializable
