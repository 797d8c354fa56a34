/*
 * Turns one snippet JSON object into a CwBaseSnippetModel. The widget_type string picks a concrete
 * data class, the data object is parsed into it, and two classes get extra handling afterwards.
 * Layout config and tracking are parsed separately, and any exception along the way is logged and
 * replaced by a model whose fields are all null.
 */
package com.calvizo.commonWidgetizedUiKit.ui

import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.RefundTimelineData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.zTextView.ZTextViewItemRendererData
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.calvizo.commonWidgetizedUiKit.base.models.snippet.layoutconfig.CwLayoutDetails
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import java.lang.reflect.Type

class SnippetJsonDeserializer : JsonDeserializer<Any> {
    /**
     * Declared over Any, but both the success path and the catch return a CwBaseSnippetModel.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        return try {
            // A fresh Gson rather than the context; Gson still applies @JsonAdapter, so a sticky
            // snippet nested in layout_config comes back through this deserializer.
            val gson = Gson()
            val jsonObj = json?.asJsonObject
            // A missing key gives null; a JSON null or non-primitive value throws here and ends in
            // the fallback model.
            val widgetType = jsonObj?.get("widget_type")?.asString

            // Example: "CartBillItem" selects CartBillItemData. Unknown or absent types give null,
            // so data stays null while the type string is still kept.
            val dataClass: Class<*>? = when (widgetType) {
                "ImageTextViewRendererTypeCategoryGrid" -> ImageTextSnippetDataTypeCategoryGrid::class.java
                "CartBillItem" -> CartBillItemData::class.java
                "ImageTextSnippetType43" -> ImageTextSnippetDataType43::class.java
                "SnippetSeparatorVR" -> SnippetConfigSeparatorType::class.java
                "ImageTextViewRendererTypeHeader" -> ImageTextSnippetDataTypeHeader::class.java
                "RefundTimelineVR" -> RefundTimelineData::class.java
                "ZCollapsibleButtonItemVR" -> ZCollapsibleButtonRendererData::class.java
                "CrystalSnippetViewRendererType1" -> CrystalSnippetDataType1::class.java
                "ImageTextViewRendererType13" -> ImageTextSnippetDataType13::class.java
                "ZTextViewItem" -> ZTextViewItemRendererData::class.java
                "ZV2ImageTextSnippetType30" -> V2ImageTextSnippetDataType30::class.java
                "CrystalSnippetType6" -> CrystalSnippetDataType6::class.java
                "ZV2RestaurantCardViewRendererType4" -> V2RestaurantCardDataType4::class.java
                else -> null
            }

            val dataElement = jsonObj?.get("data")

            var uniData: UniversalRvData? = if (dataClass != null) {
                // An absent data key makes fromJson return null; a result that is not
                // UniversalRvData throws ClassCastException and ends in the fallback.
                gson.fromJson(dataElement, dataClass) as UniversalRvData?
            } else {
                null
            }

            when (dataClass) {
                V2ImageTextSnippetDataType30::class.java -> {
                    // The parsed network data is replaced by the ZV2 wrapper built from it; absent
                    // data fails the non-null cast and ends in the fallback.
                    uniData = ZV2ImageTextSnippetDataType30.fromNetworkData(
                        networkData = uniData as V2ImageTextSnippetDataType30
                    )
                }
                ImageTextSnippetDataTypeCategoryGrid::class.java -> {
                    // A missing payload fails here, so the snippet falls back to an empty model
                    uniData as ImageTextSnippetDataTypeCategoryGrid
                }
            }

            val layoutDetails: CwLayoutDetails? = gson.fromJson(
                jsonObj?.get(CwBaseSnippetModel.LAYOUT_DETAILS),
                CwLayoutDetails::class.java
            )

            // Parsed after data, so any earlier failure drops the tracking too.
            val tracking = gson.fromJson(jsonObj?.get(CwBaseSnippetModel.TRACKING), BaseTrackingData::class.java)

            CwBaseSnippetModel(widgetType, uniData, tracking, layoutDetails)
        } catch (e: Exception) {
            // Failures are logged through the shared callback and not rethrown, so Gson gets an
            // empty model instead of an exception.
            ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(e)
            CwBaseSnippetModel(null, null, null, null)
        }
    }
}
