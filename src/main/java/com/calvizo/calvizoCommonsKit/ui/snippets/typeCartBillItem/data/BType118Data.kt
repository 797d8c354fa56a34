/*
 * Gson-mapped bill data for a cart bill snippet. It holds a title, footer text, loading flag and
 * snippet config around a list of bill components, each with a name, value, description, key and
 * optional tooltip metadata. The nesting runs from BillComponent to Meta to Tooltip to InfoItem.
 * Every field is nullable with a null default, and both lists may also hold null entries.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig

data class BType118Data(

    @SerializedName("bill_components")
    @Expose
    val billComponents: List<BillComponent?>? = null,

    @SerializedName("footer_text")
    @Expose
    val footerText: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("is_loading")
    @Expose
    val isLoading: Boolean? = null,

    @SerializedName("snippet_config")
    @Expose
    val snippetConfig: SnippetConfig? = null

) : BaseWidgetData() {
    data class BillComponent(

        @SerializedName("description")
        @Expose
        val description: String? = null,

        @SerializedName("key")
        @Expose
        val key: String? = null,

        @SerializedName("meta")
        @Expose
        val meta: Meta? = null,

        @SerializedName("name")
        @Expose
        val name: String? = null,

        @SerializedName("value")
        @Expose
        val value: String? = null

    ) {
        data class Meta(

            @SerializedName("tooltip")
            @Expose
            val tooltip: Tooltip? = null

        ) {
            /**
             * Unlike the snake_case keys at the top level, these JSON keys are camelCase
             * ("footerText", "infoItems"). Payloads must use exactly those spellings, or the
             * fields stay null.
             */
            data class Tooltip(

                @SerializedName("footerText")
                @Expose
                val footerText: String? = null,

                @SerializedName("heading")
                @Expose
                val heading: String? = null,

                @SerializedName("infoItems")
                @Expose
                val infoItems: List<InfoItem?>? = null

            ) {
                /**
                 * One tooltip row made of a key, a title and a value, each an optional string.
                 */
                data class InfoItem(

                    @SerializedName("key")
                    @Expose
                    val key: String? = null,

                    @SerializedName("title")
                    @Expose
                    val title: String? = null,

                    @SerializedName("value")
                    @Expose
                    val value: String? = null
                )
            }
        }
    }
}
