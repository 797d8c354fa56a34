/*
 * Models a radio button group from JSON, with its orientation, its button list and the id of the
 * checked item.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class LocationRadioGroupSnippetData(
    @SerializedName("checked_item_id")
    @Expose
    var checkedItemId: String? = null,
    @SerializedName("orientation")
    @Expose
    val orientation: String? = null,
    @SerializedName("buttons")
    @Expose
    val radioButtons: List<RadioButtonData>? = null
) : Serializable, UniversalRvData
