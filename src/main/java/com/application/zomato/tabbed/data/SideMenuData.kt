/*
 * Models the side menu payload that Gson fills from JSON: header data, sections, footer, action
 * bar items, bottom sections and postback params, each nullable. Equality and hashing compare all
 * seven fields, so two menus match only when every field matches. That comparison relies on the
 * equals of each nested type, such as FooterData2.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.library.zomato.ordering.views.actionBar.ActionBarItemData

/**
 * Only navigationHeaderData has a default, so every other constructor argument must be passed,
 * even if it is null.
 */
class SideMenuData(
    @Expose
    @SerializedName("navigation_header_data")
    val navigationHeaderData: NavigationHeaderData? = null,
    @Expose
    @SerializedName("sections")
    val sections: List<Section>?,
    @Expose
    @SerializedName("footer_data")
    val footerData: FooterData2?,
    @Expose
    @SerializedName("action_bar_items")
    val actionBarItems: List<ActionBarItemData>?,
    @Expose
    @SerializedName("bottom_sections")
    val bottomSections: List<SideBarItem>?,
    @Expose
    @SerializedName("header_data")
    val headerData: HeaderData?,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SideMenuData) return false

        if (navigationHeaderData != other.navigationHeaderData) return false
        if (sections != other.sections) return false
        if (footerData != other.footerData) return false
        if (actionBarItems != other.actionBarItems) return false
        if (bottomSections != other.bottomSections) return false
        if (headerData != other.headerData) return false
        if (postbackParams != other.postbackParams) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declared order with the usual 31 multiplier; a null field adds 0, so
        // a menu with every field null hashes to 0.
        var result = navigationHeaderData?.hashCode() ?: 0
        result = 31 * result + (sections?.hashCode() ?: 0)
        result = 31 * result + (footerData?.hashCode() ?: 0)
        result = 31 * result + (actionBarItems?.hashCode() ?: 0)
        result = 31 * result + (bottomSections?.hashCode() ?: 0)
        result = 31 * result + (headerData?.hashCode() ?: 0)
        result = 31 * result + (postbackParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // postbackParams appears verbatim in the text, so logging this object also logs that
        // string.
        return "SideMenuData(navigationHeaderData=$navigationHeaderData, sections=$sections, " +
                "footerData=$footerData, actionBarItems=$actionBarItems, bottomSections=$bottomSections, " +
                "headerData=$headerData, postbackParams=$postbackParams)"
    }
}
