/*
 * Describes a dialog as a list of snippets with an optional footer, parsed from JSON.
 * cancellableOnOutsideTouch is read from should_dismiss_on_tap and defaults to false.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class GenericDialogData(
        @Expose @SerializedName("snippets") val items: List<SnippetResponseData>? = null,
        @Expose @SerializedName("should_dismiss_on_tap") val cancellableOnOutsideTouch: Boolean? = false,
        @Expose @SerializedName("footer") val footer: BottomStickySnippetData? = null
) : Serializable
