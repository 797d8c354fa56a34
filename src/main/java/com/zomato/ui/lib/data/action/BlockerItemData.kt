package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tooltip.TooltipData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardBlockerDataType1
import java.io.Serializable
import java.lang.reflect.Type

@JsonAdapter(BlockerItemData.BlockerItemDeserializer::class)
data class BlockerItemData(
    @Expose
    @SerializedName("blocker_config")
    val blockerConfig: BlockerConfigData? = null,
    val blockerData: Any? = null,
) : Serializable {
    companion object {
        const val TYPE_BLOCKER = "blocker_config"
        const val TYPE_TOOLTIP = "tooltip"
        const val TYPE_CLICK_ACTION = "click_action"
        const val TYPE_OPEN_GENERIC_BOTTOM_SHEET = "open_generic_bottom_sheet"
        const val TYPE_SCRATCH_CARD_1 = "scratch_card_type_1"
    }

    /**
     * Typed as Any? but always returns a BlockerItemData, never null.
     */
    class BlockerItemDeserializer : JsonDeserializer<Any?> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?,
        ): Any? {
            // asJsonObject throws if the element is not a JSON object.
            val jsonObject = json?.asJsonObject
            val blockerJsonElement = jsonObject?.get(TYPE_BLOCKER)
            val blockerConfigData =
                ResourceHelper.logger?.getGson()?.fromJson(blockerJsonElement, BlockerConfigData::class.java)
            val blockerId = blockerConfigData?.type
            // Only the match ignores case, so a type of "Tooltip" still selects TooltipData.
            val blockerTypeJson = blockerId?.lowercase()
            val type =
                when (blockerTypeJson) {
                    TYPE_TOOLTIP -> {
                        object : TypeToken<TooltipData?>() {}.type
                    }

                    TYPE_CLICK_ACTION -> {
                        object : TypeToken<ActionItemData?>() {}.type
                    }

                    TYPE_OPEN_GENERIC_BOTTOM_SHEET -> {
                        object : TypeToken<GenericBottomSheetData?>() {}.type
                    }

                    TYPE_SCRATCH_CARD_1 -> {
                        object : TypeToken<ScratchCardBlockerDataType1?>() {}.type
                    }

                    else -> {
                        // An unknown or missing type leaves blockerData null but still keeps
                        // blockerConfig.
                        null
                    }
                }
            // The payload is stored under the key named by the original (non-lowercased) type
            val blockerData = if (type != null) {
                val blockerObject = jsonObject?.get(blockerId)
                ResourceHelper.logger?.getGson()?.fromJson<Any?>(blockerObject, type)
            } else {
                null
            }
            val blockerItem = BlockerItemData(
                blockerConfig = blockerConfigData,
                blockerData = blockerData
            )
            return blockerItem
        }
    }
}

/**
 * The view a blocker item stands on, read from the name: its config id taken as a view id; an item
 * without a numeric id names no view (View.NO_ID).
 */
val BlockerItemData?.id: Int
    get() = this?.blockerConfig?.id?.toIntOrNull() ?: android.view.View.NO_ID

/** Read from the name: a blocker item's view stays disabled while the blocker stands. */
val BlockerItemData?.isEnabled: Boolean
    get() = false

/** Read from the name: a blocker item's view takes no taps while the blocker stands. */
val BlockerItemData?.isClickable: Boolean
    get() = false
