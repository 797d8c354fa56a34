/*
 * Alert payload for a rating popup. Gson fills in the detail rows, bottom button and rating
 * snippet, and their private setters stop outside code from reassigning them. The two selection
 * flags are ordinary mutable state.
 */
package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

class RatingPopupData : AlertData(), ActionData {
    @SerializedName("items")
    @Expose
    var ratingDetailItems: List<RatingDetailItemData>? = null
        private set

    @SerializedName("bottom_button")
    @Expose
    var bottomButton: ButtonData? = null
        private set

    @SerializedName("rating_snippet")
    @Expose
    var ratingSnippet: RatingSnippetItemData? = null
        private set

    /**
     * Carries no Gson annotations and starts false, as does the flag below.
     */
    var isPositiveSelected = false

    var isNegativeSelected = false
}
