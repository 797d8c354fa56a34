/*
 * Optional title and subtitle for the popup header. Java serialization of it works only if the
 * TextData values are serializable too.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OrderPlacePopupHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null
) : Serializable
