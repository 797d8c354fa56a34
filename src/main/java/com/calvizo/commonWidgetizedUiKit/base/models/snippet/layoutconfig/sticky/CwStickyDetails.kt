/*
 * Describes how a snippet sticks: a StickyType and the snippet to show. Because CwBaseSnippetModel
 * carries @JsonAdapter, the nested snippet is decoded by SnippetJsonDeserializer too, so snippets
 * can nest.
 */
package com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.sticky

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.models.StickyType
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CwStickyDetails(
    @Expose @SerializedName(TYPE) val type: StickyType?,
    @Expose @SerializedName(SNIPPET) val snippet: CwBaseSnippetModel?
) : Serializable {
    companion object {
        const val TYPE = "type"
        const val SNIPPET = "snippet"
    }
}
