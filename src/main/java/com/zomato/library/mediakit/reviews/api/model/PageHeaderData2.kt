/*
 * A review item that carries one styled title, which Gson reads from the "title" key.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class PageHeaderData2(

    @SerializedName("title")
    @Expose
    val title: TextData? = null

) : ReviewItem {

    /**
     * Replaces the generated toString and prints only the title.
     */
    override fun toString(): String = "PageHeaderData(title=$title)"
}
