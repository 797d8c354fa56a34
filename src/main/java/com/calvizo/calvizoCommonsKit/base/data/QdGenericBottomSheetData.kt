/*
 * Models a bottom sheet payload that Gson reads from JSON, with nullable fields that stay null
 * when their keys are absent. Header and items each accept two JSON keys, so payloads using either
 * name fill the same field. The class carries tracking data through BaseTrackingData and offers a
 * deep clone made by writing itself to JSON and reading that back. Its custom toString lists every
 * field in declaration order, handing parts of the work to shared builder helpers.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.GsonHelper
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import unnamed.ViewBuilderUtils

import java.io.Serializable
import java.util.ArrayList

/**
 * Here type is the only mutable property, so it can be changed after parsing; every other field
 * keeps its parsed value. The Kotlin default for shouldShowOverlayCross is false rather than null.
 */
data class QdGenericBottomSheetData(
    @SerializedName(value = "header", alternate = ["header_data"])
    @Expose
    val header: Header? = null,
    @SerializedName(value = "items", alternate = ["results"])
    @Expose
    val items: ArrayList<SnippetResponseData>? = null,
    @SerializedName("crystal_items")
    @Expose
    val crystalItems: ArrayList<CrystalSnippetItemsData>? = null,
    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("bottom_button_2")
    @Expose
    val bottomButton2: ButtonData? = null,
    @SerializedName("bottom_text")
    @Expose
    val bottomText: TextData? = null,
    @SerializedName("should_show_overlay_cross")
    @Expose
    val shouldShowOverlayCross: Boolean? = false,
    @SerializedName("type")
    @Expose
    var type: String? = null
): BaseTrackingData(), Cloneable {

    // Deep copy through a JSON round trip; falls back to a plain Any on parse failure.
    public override fun clone(): Any {
        return try {
            // Both the write and the read use the same "QuickDelivery" key, so the round trip goes
            // through one Gson lookup and the read restores what the write produced.
            val json = GsonHelper.getGson("QuickDelivery").toJson(this)
            GsonHelper.getGson("QuickDelivery").fromJson(json, QdGenericBottomSheetData::class.java)
        } catch (e: JsonSyntaxException) {
            ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
            Any()
        }
    }

    /**
     * The subtitle is read from the "subtitle1" key. Header is Serializable so it can travel
     * inside serialized screen state.
     */
    data class Header(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle: TextData? = null
    ) : Serializable {

        override fun toString(): String {
            return "Header(title=" + this.title + ", subtitle=" + this.subtitle + ")"
        }
    }

    override fun toString(): String {
        // Each property is read once into a local value, and the string is built from those
        // values.
        val header: Header? = this.header
        val items: ArrayList<SnippetResponseData>? = this.items
        val crystalItems: ArrayList<CrystalSnippetItemsData>? = this.crystalItems
        val apiData: ApiCallActionData? = this.apiData
        val bottomButton: ButtonData? = this.bottomButton
        val bottomButton2: ButtonData? = this.bottomButton2
        val bottomText: TextData? = this.bottomText
        val shouldShowOverlayCross: Boolean? = this.shouldShowOverlayCross
        val type: String? = this.type
        val builder = StringBuilder()
        builder.append("QdGenericBottomSheetData(header=")
        builder.append(header)
        builder.append(", items=")
        builder.append(items)
        builder.append(", crystalItems=")
        builder.append(crystalItems)
        builder.append(", apiData=")
        builder.append(apiData)
        builder.append(", bottomButton=")
        // The helper receives the builder, both buttons and the labels between them. The next
        // append of bottomText depends on the helper having written the ", bottomText=" label
        // last.
        BrandReferralHelper.appendButtonData(builder, bottomButton, ", bottomButton2=", bottomButton2, ", bottomText=")
        builder.append(bottomText)
        builder.append(", shouldShowOverlayCross=")
        builder.append(shouldShowOverlayCross)
        builder.append(", type=")
        // The helper appends type and the closing parenthesis, then returns the finished string.
        return ViewBuilderUtils.appendTwoAndBuild(builder, type, ")")
    }
}
