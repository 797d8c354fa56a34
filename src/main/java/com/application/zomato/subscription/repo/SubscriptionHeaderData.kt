/*
 * Holds header content parsed by Gson: background media and color, a subtitle, a header snippet
 * and navigation header data. It also carries bottom padding and bottom corner radius as integers.
 * Every field is nullable and defaults to null, and the class is Serializable so it can be stored
 * as a serializable extra.
 */
package com.application.zomato.subscription.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class SubscriptionHeaderData(
    @SerializedName("bg_media")
    @Expose
    val bgMedia: Media? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("bottom_padding")
    @Expose
    val bottomPadding: Int? = null,
    @SerializedName("bottom_corner_radius")
    @Expose
    val bottomCornerRadius: Int? = null,
    @SerializedName("header_snippet")
    @Expose
    val headerSnippetData: SnippetResponseData? = null,
    @SerializedName("navigation_header_data")
    @Expose
    val navigationHeaderData: NavigationHeaderData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
