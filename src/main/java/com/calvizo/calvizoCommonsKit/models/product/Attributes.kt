/*
 * Product attribute record that Gson fills from snake_case JSON keys, each mapped to a nullable
 * property, and that implements Serializable so it can be passed as a Java serialized object. Most
 * fields are free text; brandId, price and typeId are integers, and sbcPrice is typed Any, so its
 * runtime type depends on what the parser produced for that key, such as a Double for a JSON
 * number.
 */
package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so a key missing from the response, or a JSON null, leaves that
 * property null rather than failing; an integer field given a non-integer number such as 12.5
 * makes Gson throw.
 */
data class Attributes(
    @SerializedName("brand")
    @Expose
    val brand: String? = null,
    @SerializedName("brand_id")
    @Expose
    val brandId: Int? = null,
    @SerializedName("country_of_origin")
    @Expose
    val countryOfOrigin: String? = null,
    @SerializedName("customer_care_details")
    @Expose
    val customerCareDetails: String? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null,
    @SerializedName("disclaimer")
    @Expose
    val disclaimer: String? = null,
    @SerializedName("fssai_license")
    @Expose
    val fssaiLicense: String? = null,
    @SerializedName("ingredients")
    @Expose
    val ingredients: String? = null,
    @SerializedName("key_features")
    @Expose
    val keyFeatures: String? = null,
    @SerializedName("manufacturer_details")
    @Expose
    val manufacturerDetails: String? = null,
    @SerializedName("marketed_by")
    @Expose
    val marketedBy: String? = null,
    @SerializedName("offer")
    @Expose
    val offer: String? = null,
    @SerializedName("packaging_type")
    @Expose
    val packagingType: String? = null,
    @SerializedName("price")
    @Expose
    val price: Int? = null,
    @SerializedName("product_class")
    @Expose
    val productClass: String? = null,
    @SerializedName("sbc_price")
    @Expose
    val sbcPrice: Any? = null,
    @SerializedName("shelf_life")
    @Expose
    val shelfLife: String? = null,
    @SerializedName("storage_tips")
    @Expose
    val storageTips: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("type_id")
    @Expose
    val typeId: Int? = null,
    @SerializedName("unit")
    @Expose
    val unit: String? = null,
    @SerializedName("usage")
    @Expose
    val usage: String? = null
) : Serializable {
    // Lists every property in declaration order, so logs show all twenty-two values including
    // nulls.
    override fun toString(): String {
        return "Attributes(brand=$brand, brandId=$brandId, countryOfOrigin=$countryOfOrigin, customerCareDetails=$customerCareDetails, description=$description, disclaimer=$disclaimer, fssaiLicense=$fssaiLicense, ingredients=$ingredients, keyFeatures=$keyFeatures, manufacturerDetails=$manufacturerDetails, marketedBy=$marketedBy, offer=$offer, packagingType=$packagingType, price=$price, productClass=$productClass, sbcPrice=$sbcPrice, shelfLife=$shelfLife, storageTips=$storageTips, type=$type, typeId=$typeId, unit=$unit, usage=$usage)"
    }
}
