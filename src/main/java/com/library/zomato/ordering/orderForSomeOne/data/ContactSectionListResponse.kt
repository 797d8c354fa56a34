/*
 * Gson model for one contact section: header, bottom text, button, contact items and a separator
 * flag.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.util.ArrayList

class ContactSectionListResponse {

    @SerializedName("header")
    @Expose
    val header: OrderForSomeOneHeaderData? = null

    @SerializedName("bottom_text")
    @Expose
    val bottomText: TextData? = null

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null

    /**
     * The initializer runs in the no-arg constructor, so a response without this key keeps true;
     * only an explicit false removes the separator.
     */
    @SerializedName("should_add_bottom_separator")
    @Expose
    val shouldAddBottomSeparator: Boolean = true

    @SerializedName("items")
    @Expose
    val items: ArrayList<ContactSectionItem>? = null

}
