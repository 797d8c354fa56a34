/*
 * Extends the type-61 image-text snippet with one flag, read from the JSON key capture_location.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.V2ImageTextSnippetDataType61

/**
 * The null default leaves the flag unset, not false, when the key is absent.
 */
data class EditionV2ImageTextSnippetDataType61(
    @Expose
    @SerializedName("capture_location")
    val shouldCaptureLocation: Boolean? = null
) : V2ImageTextSnippetDataType61()
