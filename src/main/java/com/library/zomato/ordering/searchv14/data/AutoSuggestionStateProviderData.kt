/*
 * Describes the auto-suggest header: title, icons, search bar, colors and background, filled by
 * Gson from each SerializedName key. An absent key leaves most fields null.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.tab.SearchBarData

import java.io.Serializable

data class AutoSuggestionStateProviderData(
    @SerializedName("right_icons") @Expose val rightIcons: List<NavigationIconData>? = null,

    @SerializedName("title") @Expose val title: TextData? = null,

    @SerializedName("should_hide_location") @Expose val shouldHideLocation: Boolean? = null,

    @SerializedName("search_bar") @Expose val searchBarData: SearchBarData? = null,

    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,

    @SerializedName("text_color") @Expose var textColor: ColorData? = null,

    @SerializedName("should_hide_header") @Expose val shouldHideHeader: Boolean? = false,

    @SerializedName("should_hide_underline")
    @Expose val shouldHideUnderline: Boolean? = null,

    @SerializedName("should_show_title_on_scroll")
    @Expose val shouldShowHeaderOnScroll: Boolean? = null,

    @SerializedName("bg_image") @Expose var bgImageData: ImageData? = null,

    @SerializedName("left_icon") @Expose var leftIcon: IconData? = null,

    @SerializedName("back_button_config") @Expose val backButtonConfig: NavigationIconData? = null
) : Serializable
