/*
 * Holds snippet lists pinned to the top and bottom of a page, read from header_snippets and
 * footer_snippets.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A null list means the key was absent; an empty list means it was sent with no entries.
 */
data class CwPageLevelStickyDetails(
    @SerializedName(HEADER_SNIPPETS)
    @Expose
    val headerSnippets: List<CwBaseSnippetModel>? = null,
    @SerializedName(FOOTER_SNIPPETS)
    @Expose
    val footerSnippets: List<CwBaseSnippetModel>? = null
) : Serializable {
    companion object {
        const val HEADER_SNIPPETS = "header_snippets"
        const val FOOTER_SNIPPETS = "footer_snippets"
    }
}
