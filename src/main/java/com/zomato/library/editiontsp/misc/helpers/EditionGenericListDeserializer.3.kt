package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.dashboard.models.EditionSwitcherModel
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalModel
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalSnippetType3Model
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalType2Model
import com.zomato.library.editiontsp.misc.models.EditionV2ImageTextSnippetDataType55
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Each class wraps one payload under its own JSON key, so the SerializedName string, not the class
 * name, decides what Gson fills. Every field is nullable because Gson leaves a missing key as
 * null.
 */
class EditionGenericListDeserializer {
    data class EditionImageTextSnippetListData1(
        @SerializedName(
            "edition_image_text_snippet_list_type_1"
        ) @Expose val listSnippet: SnippetItemListResponse<EditionImageTextSnippetType1Data>?,
        @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * Holds a single snippet rather than a SnippetItemListResponse list.
     */
    data class EditionImageTextSnippetV2Type55(
        @SerializedName("edition_v2_image_text_snippet_type_55") @Expose val snippetData: EditionV2ImageTextSnippetDataType55?,
        @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * Reads layout_config, not snippet_config like the other list wrappers.
     */
    data class EditionImageTextType3Data(
        @SerializedName(
            "edition_image_text_snippet_type_3"
        ) @Expose val imageTextData: SnippetItemListResponse<EditionImageTextSnippetType3Data>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : TypeData.APIData

    data class EditionImageTextVerticalType2Data(
        @SerializedName(
            "edition_image_text_vertical_type_2"
        ) @Expose val imageTextVerticalData: EditionImageTextVerticalType2Model?
    ) : TypeData.APIData

    data class EditionMonthSwitcherData(
        @SerializedName(
            "month_switcher",
        ) @Expose val monthSwitcherModel: EditionSwitcherModel?
    ) : TypeData.APIData

    data class EditionImageTextVerticalType1Data(
        @SerializedName(
            "edition_image_text_vertical_type_1"
        ) @Expose val imageTextData: EditionImageTextVerticalModel?
    ) : TypeData.APIData

    /**
     * Same model type as EditionImageTextVerticalType1Data, but read from a different key.
     */
    data class EditionImageTextVerticalData(
        @SerializedName(
            "edition_image_text_vertical"
        ) @Expose val imageTextVerticalData: EditionImageTextVerticalModel?
    ) : TypeData.APIData

    data class EditionImageTextVerticalType3Data(
        @SerializedName(
            "edition_image_text_vertical_type_3"
        ) @Expose val imageTextData: EditionImageTextVerticalSnippetType3Model?
    ) : TypeData.APIData
}
