/*
 * Gson model for the card tracking page: the generic list response plus a flag from
 * "card_activation_shortcut_flow", left null when absent.
 */
package com.zomato.library.editiontsp.cardtracking

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse

@Keep
data class EditionCardTrackingPageResponse(
    @SerializedName("card_activation_shortcut_flow")
    @Expose
    val isCardActivationShortcutFlow: Boolean?,
) : EditionGenericListResponse()
