/*
 * Gson-serialisable model that pairs an optional title text with optional icon data, read from the
 * JSON keys "title" and "icon". The title can be replaced after parsing through setTitle; the icon
 * cannot.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZIconWithTextData(@Expose
                             @SerializedName("title")
                             private var title: TextData? = null,
                             @Expose
                             @SerializedName("icon")
                             private val iconData: IconData? = null) : Serializable {

    fun getIconData() = iconData
    fun getTitle() = title

    fun setTitle(title: TextData?) {
        this.title = title
    }
}
