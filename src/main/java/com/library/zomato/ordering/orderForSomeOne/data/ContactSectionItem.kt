/*
 * Gson model for one contact row, with title, subtitle, right-side button, id and a selection flag
 * read from JSON.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ContactSectionItem : UniversalRvData {
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData? = null

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null

    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean = false

    /**
     * Local-only flag with no JSON key of its own, starting false; like isSelected it is mutable,
     * while the other fields are read-only.
     */
    var isContactDeleted: Boolean = false
}
