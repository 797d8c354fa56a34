package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One dish of a sub-order, parsed by Gson. id is a var: the mappers overwrite it with the id of
 * the sub-order the dish belongs to. Absent keys stay null.
 */
data class DineMenuSuborderDishData(
    @SerializedName("type")
    @Expose
    override val type: String? = null,
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    override var id: String? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    val subtitle4: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    val subtitle5: TextData? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("capsule")
    @Expose
    val capsule: DineMenuDishItemCapsule? = null,
    @SerializedName("vertical_info_items")
    @Expose
    val verticalInfoItems: List<VerticalInfoItem?>? = null
) : DinePageSection, Identifiable, Serializable {

    /** One customisation row shown under the dish (image, pre-title, title, tag). */
    data class VerticalInfoItem(
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("pre_title")
        @Expose
        val preTitle: TextData? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("tag")
        @Expose
        val tag: TagData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("container_bg_color")
        @Expose
        val containerBgColor: ColorData? = null
    ) : Serializable
}
