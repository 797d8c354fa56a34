/*
 * Holds the list parsed from the "snippets" JSON key; unlike the other gifting models, it is
 * non-null and has no default.
 */
package com.daldelia.quickdelivery.ui.screens.gifting.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class GiftingMessageResponse(

    @SerializedName("snippets")
    @Expose
    val snippets: List<UniversalRvData>

) : Serializable
