/*
 * Turns one widget JSON object into a WidgetModel by reading its integer type, choosing a data
 * class (and, for three types, a meta class) from fixed tables, and decoding those parts with a
 * plain Gson. Widgets nested under objects go back through the same parser, so a whole tree is
 * built depth first. Shared fields such as grid_span, header_config, layout_config, tracking and
 * the action lists are decoded the same way for every type. Any exception is logged through the
 * SDK callback and replaced by an empty model, so callers always get a non-null result.
 */
package com.daldelia.quickdelivery.ui

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationRuleSet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.BType118Data
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesData
import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesMeta
import com.daldelia.quickdelivery.ui.widgets.BType0Data
import com.daldelia.quickdelivery.ui.widgets.BType102Data
import com.daldelia.quickdelivery.ui.widgets.BType114Data
import com.daldelia.quickdelivery.ui.widgets.BType115Data
import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.daldelia.quickdelivery.ui.widgets.BType119Data
import com.daldelia.quickdelivery.ui.widgets.BType121Data
import com.daldelia.quickdelivery.ui.widgets.BType123Data
import com.daldelia.quickdelivery.ui.widgets.BType129Data
import com.daldelia.quickdelivery.ui.widgets.BType140Data
import com.daldelia.quickdelivery.ui.widgets.BType144Data
import com.daldelia.quickdelivery.ui.widgets.BType145Data
import com.daldelia.quickdelivery.ui.widgets.BType148Data
import com.daldelia.quickdelivery.ui.widgets.BType150Data
import com.daldelia.quickdelivery.ui.widgets.BType150Meta
import com.daldelia.quickdelivery.ui.widgets.BType166Data
import com.daldelia.quickdelivery.ui.widgets.BType167Data
import com.daldelia.quickdelivery.ui.widgets.BType168Data
import com.daldelia.quickdelivery.ui.widgets.BType169Data
import com.daldelia.quickdelivery.ui.widgets.BType1Data
import com.daldelia.quickdelivery.ui.widgets.BType204Data
import com.daldelia.quickdelivery.ui.widgets.BType205Data
import com.daldelia.quickdelivery.ui.widgets.BType213Data
import com.daldelia.quickdelivery.ui.widgets.BType214Data
import com.daldelia.quickdelivery.ui.widgets.BType217Data
import com.daldelia.quickdelivery.ui.widgets.BType218Data
import com.daldelia.quickdelivery.ui.widgets.BType220Data
import com.daldelia.quickdelivery.ui.widgets.BType221Data
import com.daldelia.quickdelivery.ui.widgets.BType222Data
import com.daldelia.quickdelivery.ui.widgets.BType223Data
import com.daldelia.quickdelivery.ui.widgets.BType224Data
import com.daldelia.quickdelivery.ui.widgets.BType225Data
import com.daldelia.quickdelivery.ui.widgets.BType226Data
import com.daldelia.quickdelivery.ui.widgets.BType227Data
import com.daldelia.quickdelivery.ui.widgets.BType230Data
import com.daldelia.quickdelivery.ui.widgets.BType231Data
import com.daldelia.quickdelivery.ui.widgets.BType232Data
import com.daldelia.quickdelivery.ui.widgets.BType237Data
import com.daldelia.quickdelivery.ui.widgets.BType239Data
import com.daldelia.quickdelivery.ui.widgets.BType26Data
import com.daldelia.quickdelivery.ui.widgets.BType4Data
import com.daldelia.quickdelivery.ui.widgets.BType52Data
import com.daldelia.quickdelivery.ui.widgets.BType55Data
import com.daldelia.quickdelivery.ui.widgets.BType64Data
import com.daldelia.quickdelivery.ui.widgets.BType66Data
import com.daldelia.quickdelivery.ui.widgets.common.models.Action
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.daldelia.quickdelivery.ui.widgets.common.models.BaseWidgetMeta
import com.daldelia.quickdelivery.ui.widgets.common.models.HeaderConfig
import com.daldelia.quickdelivery.ui.widgets.common.models.Tracking
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType160Data
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType162Data
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType164Data
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType211Data
import com.daldelia.quickdelivery.ui.widgets.orderhistory.BType87Data
import com.daldelia.quickdelivery.ui.widgets.pdp.BType141Data
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIData
import com.daldelia.quickdelivery.ui.widgets.superkvi.KVIPdpData
import com.daldelia.quickdelivery.ui.widgets.superkvi.SuperKVIListWidgetData
import java.lang.reflect.Type

class WidgetModelJsonDeserializer : JsonDeserializer<WidgetModel<BaseWidgetData>> {
    companion object {
        /**
         * The result is never null: success builds a full model, and any Exception yields an empty
         * one.
         */
        @JvmStatic
        fun parseWidgetModel(element: JsonElement?): WidgetModel<BaseWidgetData> {
            try {
                // A plain Gson with no registered adapters is created on every call, including
                // each recursive call for nested objects.
                val context = Gson()
                // asJsonObject throws when the element is not a JSON object, for example an array;
                // the catch below turns that into the empty model.
                val widgetJson = element?.asJsonObject

                // A missing type gives null, which falls to the else branches, so data and meta
                // stay null while the other fields are still parsed; a non-numeric type throws
                // from asInt and is caught.
                val widgetType = widgetJson?.get("type")?.asInt

                // Find Data class
                val dataClass: Class<out Any>? = when(widgetType) {
                    // Each listed type maps to exactly one class; a type not listed, such as 999,
                    // leaves data null.
                    26 -> BType26Data::class.java
                    144 -> BType144Data::class.java
                    166 -> BType166Data::class.java
                    102 -> BType102Data::class.java
                    140 -> BType140Data::class.java
                    129 -> BType129Data::class.java
                    220 -> BType220Data::class.java
                    0 -> BType0Data::class.java
                    4 -> BType4Data::class.java
                    64 -> BType64Data::class.java
                    66 -> BType66Data::class.java
                    52 -> BType52Data::class.java
                    141 -> BType141Data::class.java
                    87 -> BType87Data::class.java
                    55 -> BType55Data::class.java
                    1 -> BType1Data::class.java
                    114 -> BType114Data::class.java
                    123 -> BType123Data::class.java
                    118 -> BType118Data::class.java
                    115 -> BType115Data::class.java
                    150 -> BType150Data::class.java
                    204 -> BType204Data::class.java
                    205 -> BType205Data::class.java
                    239 -> BType239Data::class.java
                    // All of these types share CrystalSnippetItemsData for their data payload.
                    203,
                    201,
                    202,
                    208,
                    219,
                    235,
                    233,
                    229,
                    206,
                    236,
                    234,
                    210,
                    209 -> CrystalSnippetItemsData::class.java
                    160 -> BType160Data::class.java
                    162 -> BType162Data::class.java
                    211 -> BType211Data::class.java
                    164 -> BType164Data::class.java
                    145 -> BType145Data::class.java
                    167 -> BType167Data::class.java
                    168 -> BType168Data::class.java
                    121 -> BType121Data::class.java
                    213 -> BType213Data::class.java
                    214 -> BType214Data::class.java
                    119 -> BType119Data::class.java
                    217 -> BType217Data::class.java
                    169 -> BType169Data::class.java
                    218 -> BType218Data::class.java
                    148 -> BType148Data::class.java
                    230 -> BType230Data::class.java
                    221 -> BType221Data::class.java
                    222 -> BType222Data::class.java
                    225 -> BType225Data::class.java
                    223 -> BType223Data::class.java
                    226 -> BType226Data::class.java
                    227 -> BType227Data::class.java
                    224 -> BType224Data::class.java
                    237 -> BType237Data::class.java
                    77 -> SuperKVIListWidgetData::class.java
                    // Type 21 is the only case that inspects the payload itself, picking between
                    // KVIData and KVIPdpData by the shape of data.products.
                    21 -> resolveKviClass(widgetJson)
                    151 -> AlternativesData::class.java
                    232 -> BType232Data::class.java
                    231 -> BType231Data::class.java
                    238 -> InformationRuleSet::class.java
                    else -> null
                }

                // The decoded object is cast to BaseWidgetData, so a mapped class whose instance
                // is not a BaseWidgetData throws ClassCastException, and the whole widget falls
                // back to the empty model.
                val data = dataClass?.let {
                    context.fromJson(widgetJson?.get("data"), dataClass) as BaseWidgetData?
                }

                // Only types 150, 151 and 115 carry a typed meta; every other type ends with meta
                // null.
                val metaClass: Class<out Any>? = when(widgetType) {
                    150 -> BType150Meta::class.java
                    151 -> AlternativesMeta::class.java
                    115 -> BType115Meta::class.java
                    else -> null
                }

                val meta: BaseWidgetMeta? = metaClass?.let {
                    context.fromJson(widgetJson?.get("meta"), metaClass) as BaseWidgetMeta?
                }

                // asJsonArray throws if objects is present but not an array, which discards this
                // whole widget rather than only its children.
                val objectsArr = widgetJson?.get("objects")?.asJsonArray
                val objectsWidgetList = arrayListOf<WidgetModel<BaseWidgetData>>()
                objectsArr?.let {
                    for (objectsElement in objectsArr) {
                        // Each child catches its own failure and returns an empty model, so one
                        // bad child does not abort its parent or its siblings.
                        val objectWidgetModel: WidgetModel<BaseWidgetData> = parseWidgetModel(objectsElement)
                        objectsWidgetList.add(objectWidgetModel)
                    }
                }

                // Gson returns null for a missing element, so absent keys such as header_config or
                // tracking just leave those fields null.
                return WidgetModel<BaseWidgetData>(
                    type = widgetType,
                    data = data,
                    objects = objectsWidgetList,
                    gridSpan = widgetJson?.get("grid_span")?.asInt,
                    headerConfig = context.fromJson(widgetJson?.get("header_config"), HeaderConfig::class.java),
                    layoutConfig = context.fromJson(widgetJson?.get("layout_config"), LayoutConfig::class.java),
                    tracking = context.fromJson(widgetJson?.get("tracking"), Tracking::class.java),
                    action = context.fromJson(widgetJson?.get("action"), Action::class.java),
                    meta = meta,
                    actions = context.fromJson<List<CalvizoGenericActionData>>(widgetJson?.get("actions"),
                        GenericActionListToken().type) as? List<CalvizoGenericActionData>,
                    triggerActions = context.fromJson<LinkedHashMap<String, List<CalvizoGenericActionData>>>(widgetJson?.get("trigger_actions"),
                        GenericActionMapToken().type) as? LinkedHashMap<String, List<CalvizoGenericActionData>>
                )
            } catch (e: Exception) {
                // The exception is reported through the SDK callback and then swallowed; the empty
                // model below leaves triggerActions at its default.
                QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
                return WidgetModel(
                    type = null,
                    data = null,
                    objects = null,
                    gridSpan = null,
                    headerConfig = null,
                    layoutConfig = null,
                    tracking = null,
                    action = null,
                    meta = null,
                    actions = null
                )
            }

        }

        /**
         * Decides the data class for type 21 from the first element of data.products.
         */
        @JvmStatic
        fun resolveKviClass(widgetJson: JsonObject?) : Class<out Any> {
            // Any of these calls can throw if data is not an object or products is not an array;
            // the throw reaches parseWidgetModel's catch.
            val products = widgetJson?.get("data")?.asJsonObject?.get("products")?.asJsonArray
            // An empty or missing products array skips the shape check and falls through to
            // KVIPdpData.
            if (products != null && !products.isEmpty()) {
                // For example, products [[...],[...]] starts with an array and gives KVIData,
                // while products [{...}] gives KVIPdpData, and a primitive first element also ends
                // at KVIPdpData.
                if (products[0] is JsonArray) return  KVIData::class.java
                else if (products[0]  is JsonObject) return KVIPdpData::class.java
            }
            return KVIPdpData::class.java
        }
    }

    /**
     * Lets Gson call this class as a registered JsonDeserializer; the declared type and the
     * context are ignored, so nested values go through parseWidgetModel's own Gson instead.
     */
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): WidgetModel<BaseWidgetData>? {
        return parseWidgetModel(json)
    }
}
