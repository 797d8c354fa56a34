package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success

import com.calvizo.calvizoCommonsKit.models.PageMeta
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.CwPageLevelComponents
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param snippets The list of snippets that will be present in a page
 * @param pageLevelComponents Contains data for components that are on page level like the header toolbar and footer
 * @param pageTrackingData Page level tracking
 * */
data class CwSuccessResponse(
    @SerializedName(SNIPPETS)
    @Expose
    val snippets: List<CwBaseSnippetModel>? = null,
    @SerializedName(PAGE_LEVEL_COMPONENTS)
    @Expose
    val pageLevelComponents: CwPageLevelComponents? = null,
    @SerializedName(TRACKING)
    @Expose
    val pageTrackingData: PageMeta? = null
) : Serializable {
    /**
     * Every field may be null, so callers must handle a null snippets list as well as an empty
     * one.
     */
    companion object {
        const val SNIPPETS = "snippets"
        const val PAGE_LEVEL_COMPONENTS = "page_level_components"
        /**
         * The JSON key "tracking" fills pageTrackingData, so the wire name differs from the
         * property name.
         */
        const val TRACKING = "tracking"
    }
}
