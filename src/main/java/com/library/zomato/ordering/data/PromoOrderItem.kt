/*
 * Gson model for one promo entry, holding an id and its offer text.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

class PromoOrderItem {
    @SerializedName("id")
    @Expose
    val id: String? = ""

    @SerializedName("offer_text")
    @Expose
    var offerText: TextData? = null
        /**
         * Only this class can reassign offerText, so outside code reads the deserialized value.
         */
        private set
}
