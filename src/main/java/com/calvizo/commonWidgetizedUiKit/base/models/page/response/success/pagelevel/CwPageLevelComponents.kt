/*
 * Groups the page-wide parts of a success response: sticky header and footer snippets, and toolbar
 * settings, each optional.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Either key may be missing from the JSON, leaving that field null, so readers check both.
 */
data class CwPageLevelComponents(
    @SerializedName(STICKY)
    @Expose
    val sticky: CwPageLevelStickyDetails? = null,
    @SerializedName(TOOLBARCONFIG)
    @Expose
    val toolBarConfig: CwPageLevelToolBarConfig? = null,
): Serializable {
    companion object {
        const val STICKY = "sticky"
        const val TOOLBARCONFIG = "toolbar_config"
    }
}
