/*
 * Groups the snippets shown under one tab. The JSON identifier becomes the Identifiable id, and
 * both fields may be null.
 */
package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class TabData(
    @SerializedName("identifier") @Expose override val id: String? = null,
    @SerializedName("snippets") @Expose val snippets: List<SnippetResponseData>? = null
) : Identifiable, Serializable {

    /**
     * Prints the whole snippet list, so the string grows with the number of snippets.
     */
    override fun toString(): String {
        return "TabData(id=$id, snippets=$snippets)"
    }
}
