/*
 * Carries a snippet's layout config: spacing, kept as an unparsed string, and optional sticky
 * settings, read from the "layout_config" object by SnippetJsonDeserializer.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.sticky.CwStickyDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CwLayoutDetails(
    @Expose @SerializedName(SPACING) val spacing: String?,
    @Expose @SerializedName(STICKY) val sticky: CwStickyDetails?
) : Serializable {
    companion object {
        const val SPACING = "spacing"
        const val STICKY = "sticky"
    }
}
