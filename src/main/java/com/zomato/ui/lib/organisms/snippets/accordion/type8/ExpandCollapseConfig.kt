/*
 * Expand state of one accordion row; the type 8 view treats a null isExpanded as collapsed.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpandCollapseConfig(
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null
) : Serializable
