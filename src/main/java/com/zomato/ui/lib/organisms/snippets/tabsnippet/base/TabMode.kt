/*
 * Gson maps the JSON strings "scrollable" and "fixed" onto these two tab modes.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class TabMode {
    @SerializedName("scrollable")
    @Expose
    SCROLLABLE,

    @SerializedName("fixed")
    @Expose
    FIXED,
}
