/*
 * Serializable Gson model for an extra snackbar title. It pairs a raw type string with the
 * TextData to show for it, and the companion lists the type strings it knows.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SnackbarSupplementaryTitle(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null

) : Serializable {
    /**
     * These constants match the raw "type" value from JSON, so a null or unlisted type equals none
     * of them.
     */
    companion object {

        // Types
        const val SUPPLEMENTARY_STATE_NON_PRO_ITEMS = "non_pro_items"
        const val SUPPLEMENTARY_STATE_OFFER_UNLOCKED = "offer_unlocked"
        const val SUPPLEMENTARY_STATE_MEMBERSHIP_ADDED = "membership_added"
        const val SUPPLEMENTARY_STATE_PLURAL_TEXT = "plural_text"
    }

    override fun toString(): String {
        return "SnackbarSupplementaryTitle(type=$type, title=$title)"
    }
}
