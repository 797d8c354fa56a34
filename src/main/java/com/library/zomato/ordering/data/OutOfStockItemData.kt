/*
 * Models a Gson-mapped payload of unavailable items. It holds one title and one bottom button for
 * the whole set, plus an OosItem for each unavailable item. Every field is nullable and defaults
 * to null. The outer class is Serializable, and OosItem extends BaseTrackingData.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class OutOfStockItemData(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("unavailable_items_details")
    @Expose
    val unavailableItemDetails : List<OosItem>? = null

    ): Serializable{

    /**
     * Each entry pairs display texts and images with the catalogue id, variant id, quantity and
     * price. A missing quantity or price stays null rather than zero. The field catelogueId keeps
     * that spelling in code but reads the key catalogue_id.
     */
    data class OosItem(

        @SerializedName("image")
        @Expose
        val image: ImageData? = null,

        @SerializedName("tag_image")
        @Expose
        val tagImage: ImageData? = null,

        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        val subtitle1: TextData? = null,

        @SerializedName("subtitle2")
        @Expose
        val subtitle2: TextData? = null,

        @SerializedName("quantity")
        @Expose
        val quantity: Int? = null,

        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData? = null,

        @SerializedName("catalogue_id")
        @Expose
        val catelogueId: String? = null,

        @SerializedName("variant_id")
        @Expose
        val variantId: String? = null,

        @SerializedName("price")
        @Expose
        val price: Double? = null,

        @SerializedName("name")
        @Expose
        val name : String? = null): BaseTrackingData()

}
