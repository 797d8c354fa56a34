/*
 * Holds the parsed JSON for one accordion snippet: a header, a list of child snippet responses and
 * an id read from "accordion_id". Its interfaces let list code treat it as one row that expands
 * into its items. Two nullable flags record whether more info should be fetched and whether it
 * already has been.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.ExpandableSnippets
import com.zomato.ui.lib.data.interfaces.SnippetItemsProvider
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * expanded, curatedExpandedSnippets, isCollapsible and castImageAsDrawable carry no Gson
 * annotations, so their values come from the Kotlin defaults or from code, not from the JSON keys
 * above.
 */
data class AccordionSnippetDataType7(
    @Expose
    @SerializedName("header_data")
    val headerData: AccordionType7HeaderData? = null,

    @Expose
    @SerializedName("items")
    override val items: List<SnippetResponseData>? = null,

    @Expose
    @SerializedName("accordion_id")
    override var id: String? = null,

    @Expose
    @SerializedName("should_fetch_additional_info")
    var shouldFetchAdditionalInfo: Boolean? = null,

    @Expose
    @SerializedName("is_additional_info_fetched")
    var isAdditionalInfoFetched: Boolean? = null,

    override var expanded: Boolean = false,
    override var curatedExpandedSnippets: List<UniversalRvData>? = null,

    val isCollapsible: Boolean = true,

    var castImageAsDrawable: Boolean = false
) : BaseSnippetData(), UniversalRvData, ExpandableSnippets, Identifiable, SnippetItemsProvider
