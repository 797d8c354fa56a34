/*
 * List-item data for an icon-text snippet, usable as UniversalRvData: an optional left icon, title
 * and first subtitle, each parsed by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZIconTextSnippetType1Data(
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null
) : UniversalRvData {

    /**
     * Spells out the same three fields in the data-class string form.
     */
    override fun toString() = "ZIconTextSnippetType1Data(leftIcon=$leftIcon, title=$title, subtitle1=$subtitle1)"
}
