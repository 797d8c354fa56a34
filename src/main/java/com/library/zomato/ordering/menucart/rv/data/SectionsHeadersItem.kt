/*
 * Section header that Gson fills from the JSON keys id and title.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SectionsHeadersItem(
    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
) : HasRightButton, Identifiable, Serializable
