package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.models.EditionCardSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionContainerModel
import com.zomato.library.editiontsp.misc.models.EditionCreditLimitData
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.library.editiontsp.dashboard.models.EditionCategoryStateModel
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardCardSnippetModel
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Each nested class wraps one payload under its own JSON key. Properties are nullable because Gson
 * leaves a field null when its key is absent, bypassing Kotlin's null checks.
 */
class EditionGenericListDeserializer {
    data class EditionButtonFAQData(
        @Expose
        @SerializedName("faq_popup_button")
        val buttonFAQModel: ButtonFAQModel?) : TypeData.APIData

    /**
     * "button_accept" is also read into this field, but writing always uses "edition_button".
     */
    data class EditionButtonSnippetData(
            @Expose
            @SerializedName(value = "edition_button", alternate = ["button_accept"])
            val editionButtonModel: EditionButtonData?) : TypeData.APIData


    data class EditionDashboardCardSnippetData(
            @Expose
            @SerializedName("edition_dashboard_snippet")
            val cardSnippet: EditionDashboardCardSnippetModel?) : TypeData.APIData

    data class EditionCreditLimitSnippetData(
            @Expose
            @SerializedName("edition_credit_snippet")
            val creditLimitData: EditionCreditLimitData?) : TypeData.APIData

    /**
     * Either key fills transactionData. If a payload carries both, the one appearing later in the
     * JSON wins.
     */
    data class EditionDashboardTransactionData(
            @Expose
            @SerializedName(value = "edition_transaction_snippet", alternate = ["transaction_snippet"])
            val transactionData: EditionTransactionModel?,
            @Expose
            @SerializedName("snippet_config")
            val snippetConfig: SnippetConfig?) : TypeData.APIData

    /**
     * "layout_config" is read from the same object as the snippet key, not from inside it.
     */
    data class EditionCardType1Data(
            @Expose
            @SerializedName("edition_card_snippet_type_1")
            val editionCardData: SnippetItemListResponse<EditionCardSnippetType1Data>?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?) : TypeData.APIData

    data class EditionCardDisplaySnippetData(
            @Expose
            @SerializedName("edition_card_display")
            val cardData: EditionCardDisplayModel?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?) : TypeData.APIData

    data class EditionCategoryData(
            @Expose
            @SerializedName("edition_category")
            val categoryList: SnippetItemListResponse<EditionCategoryStateModel>?) : TypeData.APIData

    data class EditionContainerSnippetModel(
            @Expose
            @SerializedName("edition_container_snippet")
            val containerData: EditionContainerModel?) : TypeData.APIData
}
