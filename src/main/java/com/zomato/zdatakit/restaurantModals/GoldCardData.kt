/*
 * Open, serializable Gson model for a card. It holds a title and subtitle, a code with its
 * tap-to-copy label, share text, a button with type, title and link, an image, and a color for
 * each text part and for the button.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a non-null String that defaults to empty, so a key missing from the JSON reads
 * as "" rather than null.
 */
open class GoldCardData : Serializable {
    @SerializedName("title")
    @Expose
    var title: String = ""

    @SerializedName("subtitle")
    @Expose
    var subtitle: String = ""

    @SerializedName("share_text")
    @Expose
    var shareText: String = ""

    @SerializedName("code")
    @Expose
    var code: String = ""

    /**
     * Colors are kept as raw strings; this class does no parsing or checking of them.
     */
    @SerializedName("bg_color")
    @Expose
    var bgColor: String = ""

    @SerializedName("tap_to_copy")
    @Expose
    var tapToCopy: String = ""

    @SerializedName("button_type")
    @Expose
    var buttonType: String = ""

    @SerializedName("button_title")
    @Expose
    var buttonTitle: String = ""

    @SerializedName("button_link")
    @Expose
    var buttonLink: String = ""

    @SerializedName("image")
    @Expose
    var image: String = ""

    @SerializedName("title_color")
    @Expose
    var titleColor: String = ""

    @SerializedName("subtitle_color")
    @Expose
    var subtitleColor: String = ""

    @SerializedName("code_color")
    @Expose
    var codeColor: String = ""

    @SerializedName("tap_to_copy_color")
    @Expose
    var tapToCopyColor: String = ""

    @SerializedName("button_bg_color")
    @Expose
    var buttonBgColor: String = ""

    @SerializedName("button_title_color")
    @Expose
    var buttonTitleColor: String = ""
}
