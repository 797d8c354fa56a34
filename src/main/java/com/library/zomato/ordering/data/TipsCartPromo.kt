/*
 * Holds a tip amount with its image, title, subtitle, checkbox and id, parsed by Gson. It extends
 * BaseTrackingData and implements CheckBoxItem, overriding checkBoxData and id from its
 * supertypes.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.checkbox.CheckBoxItem

data class TipsCartPromo(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,

    @Expose
    @SerializedName("tip_amount")
    val tipAmount: Double? = 0.0,

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,

    @Expose
    @SerializedName("checkbox")
    override val checkBoxData: CheckBoxData? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null
) : BaseTrackingData(), CheckBoxItem {

    override fun toString(): String {
        return "TipsCartPromo(imageData=$imageData, tipAmount=$tipAmount, title=$title, subtitle1=$subtitle1, checkBoxData=$checkBoxData, id=$id)"
    }
}
