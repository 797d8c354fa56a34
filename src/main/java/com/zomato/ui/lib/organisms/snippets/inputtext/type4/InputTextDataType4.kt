/*
 * Gson model of the type-4 input text snippet, made of top, middle and bottom containers plus a
 * title, prefix, hint, url and repeat count.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * isEditable is a var, so the flag can be flipped on the bound item after parsing.
 * finalHeightOfCard is declared in the body rather than the constructor, so it has no serialized
 * key and is left out of this data class's equals, hashCode and copy.
 */
data class InputTextDataType4(
    @SerializedName("middle_container") @Expose val middleContainer: InputText4MiddleContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: InputText4BottomContainer? = null,
    @SerializedName("is_editable") @Expose var isEditable: Boolean = false,
    @SerializedName("top_container") @Expose val topContainer: InputText4TopContainer? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("prefix") @Expose val prefix: TextData? = null,
    @SerializedName("hint") @Expose val hint: TextData? = null,
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("repeat_count") @Expose val repeatCount: Int? = null
) : BaseSnippetData(), UniversalRvData {
    /** Extra height added to the collapsed card; nothing in the response sets it. */
    var finalHeightOfCard: Int? = null
}
