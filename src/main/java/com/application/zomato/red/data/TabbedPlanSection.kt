/*
 * Sections subtype wrapping one view-pager snippet read from the JSON key view_pager_type_2.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data

/**
 * Tabbed section
 *
 */
class TabbedPlanSection : Sections() {
    /**
     * Read-only in Kotlin, so its value comes only from deserialization and stays null if the key
     * is absent.
     */
    @Expose
    @SerializedName("view_pager_type_2")
    val data: ViewPagerSnippetType2Data? = null
}
