/*
 * Sections subtype for a showcase block with plain-string heading, subheading and image, plus a
 * TextData title, subtitle and footer and a ButtonData call to action.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class ProductShowcaseSection : Sections() {
    /**
     * Every field is a mutable var that defaults to null, so a missing key stays null and callers
     * may reassign values after parsing.
     */
    @Expose
    @SerializedName("heading")
    var heading: String? = null

    @Expose
    @SerializedName("subheading")
    var subheading: String? = null

    @Expose
    @SerializedName("image")
    var image: String? = null

    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null

    @Expose
    @SerializedName("cta")
    var cta: ButtonData? = null

    @Expose
    @SerializedName("footer_text")
    var footerText: TextData? = null
}
