package com.zomato.library.editiontsp.misc.helpers

import com.zomato.library.editiontsp.misc.models.EditionAddressSnippetData
import com.zomato.library.editiontsp.misc.models.EditionCashbackValueModel
import com.zomato.library.editiontsp.misc.models.EditionGenericBannerData
import com.zomato.library.editiontsp.misc.models.EditionGradientTextModel
import com.zomato.library.editiontsp.misc.models.EditionHorizontalListModel
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType2Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class EditionGenericListDeserializer {

    /**
     * Not a data class, so equality is by identity. The "_flat" key holds a single item, while the
     * type-2 key below holds a list response.
     */
    class EditionImageTextSnippetData2Compact(@com.google.gson.annotations.Expose
                                   @com.google.gson.annotations.SerializedName("edition_image_text_snippet_type_2_flat")
                                   val imageTextType2Model: EditionImageTextSnippetType2Data?) : TypeData.APIData

    /**
     * Every property is nullable because a missing key leaves it null. Gson builds these classes
     * without running their Kotlin constructors, so non-null types would not be enforced.
     */
    data class EditionIconTextData(@com.google.gson.annotations.Expose
                                   @com.google.gson.annotations.SerializedName("edition_icon_text_snippet")
                                   val iconTextData: EditionAddressSnippetData?,
                                   @com.google.gson.annotations.Expose
                                   @com.google.gson.annotations.SerializedName("snippet_config")
                                   val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    data class EditionImageTextSnippetData2(@com.google.gson.annotations.Expose
                                            @com.google.gson.annotations.SerializedName("edition_image_text_snippet_type_2")
                                            val imageTextType2Model: SnippetItemListResponse<EditionImageTextSnippetType2Data>?,
                                            @com.google.gson.annotations.Expose
                                            @com.google.gson.annotations.SerializedName("layout_config")
                                            val layoutConfig: LayoutData?) : TypeData.APIData

    data class EditionGenericBannerSnippetData(@com.google.gson.annotations.Expose
                                               @com.google.gson.annotations.SerializedName("edition_banner")
                                               val bannerData: EditionGenericBannerData?) : TypeData.APIData

    data class EditionGenericBannerSnippetListingData(@com.google.gson.annotations.Expose
                                                      @com.google.gson.annotations.SerializedName("edition_banner_list")
                                                      val bannerData: SnippetItemListResponse<EditionGenericBannerData>?,
                                                      @com.google.gson.annotations.Expose
                                                      @com.google.gson.annotations.SerializedName("layout_config")
                                                      val layoutConfig: LayoutData?,
                                                      @com.google.gson.annotations.Expose
                                                      @com.google.gson.annotations.SerializedName("snippet_config")
                                                      val snippetConfig: SnippetConfig?) : TypeData.APIData

    /**
     * Gson writes the field by reflection despite the private setter, so only Kotlin callers are
     * kept from reassigning it. It stays null when the key is absent.
     */
    class EditionImageTextSnippetData1 : TypeData.APIData {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("edition_image_text_snippet_type_1")
        var imageTextData: EditionImageTextSnippetType1Data? = null
            private set
    }

    data class EditionHorizontalListData(@com.google.gson.annotations.Expose
                                         @com.google.gson.annotations.SerializedName("edition_horizontal_list")
                                         val horizontalListData: EditionHorizontalListModel?) : TypeData.APIData

    data class EditionGradientTextData(@com.google.gson.annotations.Expose
                                       @com.google.gson.annotations.SerializedName("edition_gradient_text_snippet")
                                       val gradientTextModel: EditionGradientTextModel?) : TypeData.APIData

    /**
     * The key is bound to sliderValue even though the names differ.
     */
    data class EditionEarningsValueModel(@com.google.gson.annotations.Expose
                                       @com.google.gson.annotations.SerializedName("edition_earnings_value")
                                       val sliderValue: EditionCashbackValueModel?) : TypeData.APIData
}
