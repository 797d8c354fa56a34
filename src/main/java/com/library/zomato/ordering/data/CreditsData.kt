/*
 * Holds credits fields that Gson fills by reflection from JSON. Private setters keep other Kotlin
 * code from changing them after parsing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

class CreditsData {
    @Expose
    @SerializedName("apply_popup_obj")
    var applyPopupObj: PopupObject? = null
        private set

    @Expose
    @SerializedName("title")
    var title: TextData? = null
        private set

    @Expose
    @SerializedName("is_selected")
    var isSelected: Int? = null
        private set

}
