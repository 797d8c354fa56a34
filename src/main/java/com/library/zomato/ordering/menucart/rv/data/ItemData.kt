/*
 * List row data holding an id and a header, both mutable, nullable and read by Gson from "id" and
 * "header".
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * Java serialization succeeds only if any header set here is itself serializable.
 */
data class ItemData(
        @SerializedName("id")
        @Expose var id : String ? = null,
        @SerializedName("header")
        @Expose var header : SuperHitHeaderData ? = null
) : Serializable , UniversalRvData
