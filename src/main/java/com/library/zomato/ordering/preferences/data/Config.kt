/*
 * Gson-mapped settings for a preferences page: an optional list of loading-state texts and an
 * optional overlay, both null when the JSON omits them.
 */
package com.library.zomato.ordering.preferences.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.SelectedOverlayData
import java.io.Serializable

data class Config(
    @SerializedName("loading_text") @Expose val loadingText: List<TextData?>? = null,
    @SerializedName("overlay") @Expose val overlay: SelectedOverlayData? = null,
) : Serializable
