/*
 * Sheet model whose template id, card type and item states come from Gson. The source field has no
 * serialized name or @Expose, and the header and button fields are set after construction.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.OfferItemSelectState
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class OfferItemSelectionSheetModel(
        @SerializedName("template_id")
        @Expose
        val templateId: String? = null,
        @SerializedName("item_card_type")
        @Expose
        val itemCardType: String? = null,
        @SerializedName("states")
        @Expose
        val states: List<OfferItemSelectState>? = null,
        val source: String? = null) : Serializable {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode, toString
     * and copy, so models that differ only here compare equal.
     */
    var headerTitle: TextData? = null
    var subtitle: TextData? = null
    var headerImage: ImageData? = null
    var headerBgColor: ColorData? = null
    var bottomButton: ButtonData? = null
    var buttonState: String? = null
}
