/*
 * Gson-mapped header of a filter modal, holding only a title that defaults to null.
 */
package com.library.zomato.ordering.searchv14.filterv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ModalHeader(
    @SerializedName("title") @Expose val title: TextData? = null
) : Serializable
