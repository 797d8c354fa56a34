/*
 * Holds four optional server flags that decide how menu tabs and the category rail are laid out;
 * each stays null when its JSON key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HeaderConfig(
        @SerializedName("should_hide_menu_tabs") @Expose val shouldHideMenuTabs: Boolean? = null,
        @SerializedName("use_sticky_menu_tabs") @Expose val useStickyMenuTabs: Boolean? = null,
        @SerializedName("should_show_category_rail") @Expose val shouldShowCategoryRail: Boolean? = null,
        @SerializedName("show_sticky_category_header") @Expose val showStickyCategoryHeader: Boolean? = null
) : Serializable
