package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55

/**
 * The edition payload of a v2 image-text type-55 snippet: the shared fields plus the edition
 * bottom button that EditionZV2ImageTextSnippetDataType55 carries. The JSON key of that button is
 * a guess ("edition_bottom_button"; the shared "bottom_button" key is already taken by the base).
 */
class EditionV2ImageTextSnippetDataType55(
    @Expose
    @SerializedName("edition_bottom_button")
    val editionBottomButton: EditionButtonData? = null
) : V2ImageTextSnippetDataType55()
