package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.MultiButtonSnippetType1Data

/**
 * Adds the edition_buttons list to the parent multi-button data; the private setter lets other
 * code only read it.
 */
class EditionMultiButtonSnippetType1Data : MultiButtonSnippetType1Data() {
    @SerializedName("edition_buttons") @Expose
    var editionButtonList: List<EditionButtonData>? = null
        private set
}
