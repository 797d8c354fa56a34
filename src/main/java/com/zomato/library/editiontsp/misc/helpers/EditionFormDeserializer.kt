/*
 * Turns one form item from a JSON object into a TypeData that pairs the item's "type" string with
 * a typed payload. Gson calls TypeDataAdapter through the JsonAdapter annotation. The adapter maps
 * the type string to one of the nested payload classes and parses the same object again into that
 * class. Each payload class reads its content from a key equal to one of the type strings that
 * select it, so the adapter's cases and the SerializedName values must change together. An unknown
 * or missing type gives a null payload.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.NetworkHelper
import com.zomato.library.editiontsp.misc.models.EditionCreditLimitData
import com.zomato.library.editiontsp.misc.models.EditionGenericBannerData
import com.zomato.library.editiontsp.misc.models.EditionInputTextData
import com.zomato.library.editiontsp.misc.models.EditionRadioButtonData
import com.zomato.library.editiontsp.misc.models.EditionSelectorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBox2Data
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import java.io.Serializable
import java.lang.reflect.Type

class EditionFormDeserializer {

    /**
     * Every place Gson reads a TypeData, including inside lists, goes through TypeDataAdapter
     * instead of the default reflective reading.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(
        @JvmField val formType: String?,
        @JvmField val data: FormAPIData?
    ) {
        /**
         * Common type for all payload classes, so that data can hold any of them. Being
         * Serializable lets a TypeData travel in Java serialization.
         */
        interface FormAPIData : Serializable

        class TypeDataAdapter : JsonDeserializer<TypeData> {
            override fun deserialize(
                json: JsonElement?,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): TypeData {
                // A JSON element that is not an object, such as a string or an array, makes
                // asJsonObject throw instead of reaching the null branch.
                val jsonObject = json?.asJsonObject
                if (jsonObject == null) {
                    return TypeData(null, null)
                }

                // The "type" field picks the payload class; the whole object is then parsed into it
                val type = jsonObject.get("type")?.asString ?: ""
                // A missing "type" becomes an empty string, which matches no case and gives a null
                // class. For example, {"type":"edition_banner","edition_banner":{...}} selects
                // EditionBannerSnippetData, whose editionBannerModel is then filled from the inner
                // object.
                val dataClass: Class<out FormAPIData>? = when (type) {
                    "radio_button_snippet_type_1", "z_radio_button_snippet_type_2", "z_edition_radio_button_snippet_type_2" ->  RadioButtonType1Data::class.java
                    "cell_snippet_type_1", "z_cell_snippet_type_2" -> CellSnippetType1Data::class.java
                    "check_box_snippet_type_1" -> CheckBoxSnippetType1Data::class.java
                    "edition_input_text_type_1" -> EditionInputTextType1Data::class.java
                    "text_snippet_type_1" -> EditionTextSnippetType1Data::class.java
                    "edition_credit_snippet" -> EditionCreditLimitSnippetData::class.java
                    "edition_banner" -> EditionBannerSnippetData::class.java
                    "input_text_type_1" -> InputTextType1Data::class.java
                    "edition_selector_snippet" -> SelectorSnippetData::class.java
                    else -> null
                }
                // The whole object, including its "type" key, is turned back into text and parsed
                // into the chosen class. When no class matched, nothing is parsed and data stays
                // null.
                val data = dataClass?.let { NetworkHelper.getStoredObject(it, jsonObject.toString()) }
                // The type is kept even when data is null, so callers can still see an
                // unrecognised type string. The safe cast turns any non-FormAPIData result into
                // null.
                return TypeData(type, data as? TypeData.FormAPIData)
            }
        }
    }

    /**
     * Three type strings share this class. It uses private setters instead of constructor values.
     */
    class RadioButtonType1Data : TypeData.FormAPIData {
            @Expose
            @SerializedName("layout_config")
            var layoutConfigData: LayoutData? = null
                private set

            /**
             * Whichever of the three keys the object carries fills this list, matching the three
             * type strings the adapter sends here.
             */
            @Expose
            @SerializedName(value = "radio_button_snippet_type_1",
                    alternate = ["z_radio_button_snippet_type_2", "z_edition_radio_button_snippet_type_2"])
            var radioButtonDataList: SnippetItemListResponse<EditionRadioButtonData>? = null
                private set
    }

    data class CheckBoxSnippetType1Data(
            @Expose
            @SerializedName("check_box_snippet_type_1")
            val checkBoxData: CheckBox2Data?
    ) : TypeData.FormAPIData

    /**
     * The cell list and its layout_config are read side by side from the same item object.
     */
    data class CellSnippetType1Data(
            @Expose
            @SerializedName(value = "cell_snippet_type_1", alternate = ["z_cell_snippet_type_2"])
            val cellList: SnippetItemListResponse<CellData>?,
            @Expose
            @SerializedName("layout_config")
            val layoutData: LayoutData?
    ) : TypeData.FormAPIData

    data class EditionInputTextType1Data(
            @Expose
            @SerializedName("edition_input_text_type_1")
            val editionInputData: EditionInputTextData?
    ) : TypeData.FormAPIData

    data class EditionTextSnippetType1Data(
            @Expose
            @SerializedName("text_snippet_type_1")
            val textSnippetData: TextSnippetType1Data?
    ) : TypeData.FormAPIData

    data class EditionCreditLimitSnippetData(
            @Expose
            @SerializedName("edition_credit_snippet")
            val creditLimitData: EditionCreditLimitData?
    ) : TypeData.FormAPIData

    data class EditionBannerSnippetData(
            @Expose
            @SerializedName("edition_banner")
            val editionBannerModel: EditionGenericBannerData?
    ) : TypeData.FormAPIData

    /**
     * Holds the atomic library's InputTextData, unlike EditionInputTextType1Data, which holds the
     * edition-specific model.
     */
    data class InputTextType1Data(
        @Expose
        @SerializedName("input_text_type_1")
        val inputTextData: InputTextData?
    ) : TypeData.FormAPIData

    data class SelectorSnippetData(
            @Expose
            @SerializedName("edition_selector_snippet")
            val selectorData: EditionSelectorData?
    ) : TypeData.FormAPIData
}
