/*
 * Turns server wallet responses into one flat list of recycler-view rows. flattenResponses walks
 * the responses and hands each one to appendSnippet. appendSnippet adds an optional top separator,
 * then the snippet's own rows, then an optional bottom separator. It picks the builder for a
 * snippet by its runtime type, and list snippets are expanded item by item. Every builder method
 * passes its work to the injected curator, so the rows come from the curator while this class only
 * fixes their order. The same output list is mutated in place throughout, so rows appear in
 * exactly the order of the calls.
 */
package payments.zomato.wallet.commons

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

import payments.zomato.wallet.autopay.ZWalletAutoPayCancelSnippetData
import payments.zomato.wallet.commons.data.ZWalletCompositeViewData
import payments.zomato.wallet.commons.data.ZWalletImageTextViewData
import payments.zomato.wallet.commons.data.ZWalletResponseData
import payments.zomato.wallet.dashboard.data.TabsEmptyStateData
import payments.zomato.wallet.dashboard.data.ZWalletPagingData
import payments.zomato.wallet.dashboard.data.ZWalletTransactionCategoryData
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData
import payments.zomato.wallet.dashboard.data.ZWalletTransactionItemData
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputDataContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsBannerData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsInputData

/**
 * Implements the curator interface and forwards each of its methods to the curator it holds, by
 * default a new ZWalletCuratorImpl. Subclasses inherit the dispatch logic but can replace only the
 * one builder not marked final.
 */
open class SnippetListBuilder(val curator: ZWalletCuratorSnippetAdder = ZWalletCuratorImpl()) : ZWalletCuratorSnippetAdder{

    /**
     * Returns a fresh list each call; a null or empty responseList gives an empty list rather than
     * null.
     */
    fun flattenResponses(responseList: List<ZWalletResponseData>?): ArrayList<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        // If a response's snippetData is itself a ZWalletResponseData, the inner response is
        // appended instead of the outer one, so the outer response's separators are not used. Only
        // one level is unwrapped; a deeper nesting reaches appendSnippet's type check as a
        // ZWalletResponseData and goes to its fallback branch.
        responseList?.forEach { responseData ->
            val snippetData = responseData.snippetData
            (snippetData as? ZWalletResponseData)?.let {
                // The Elvis fallback runs when the safe cast gives null, that is, for any
                // snippetData that is not a wrapped response. It would also run if appendSnippet
                // returned null, but it returns Unit.
                appendSnippet(it, list)
            } ?: appendSnippet(responseData, list)
        }
        return list
    }

    /**
     * Appends rows for one response to the caller's list in a fixed order: top separator, snippet
     * rows, bottom separator. For a SnippetItemListResponse with a title, a title separator and
     * three items, one of them an unlisted type, the list grows by the top separator, the
     * curator's title rows, the separator, rows for the two matched items and the bottom
     * separator. A snippetData of no listed type and not null is added as a single row, cast to
     * UniversalRvData.
     */
    fun appendSnippet(responseData: ZWalletResponseData, listOfUniversalRvData: ArrayList<UniversalRvData>) {

        //Top Separator
        responseData.snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let { config->
            config.colorData = responseData.snippetConfig?.topSeparator?.bgColor
            // The separator object comes from the response and is colored in place before it is
            // added, so the same instance in the list carries the color. Nothing is added when
            // either the separator config or its type is null.
            listOfUniversalRvData.add(config)
        }
        //Snippet
        when (val snippetData = responseData.snippetData) {
            is ActionSnippetType2Data ->
                addActionSnippetType2(listOfUniversalRvData, responseData, snippetData)
            is ZWalletCompositeViewData -> addZWalletCompositeViewData(listOfUniversalRvData, snippetData)
            is ZWalletUserDetailsBannerData ->
                addZWalletUserDetailsBannerData(listOfUniversalRvData, responseData, snippetData)
            is ZWalletUserDetailsInputData ->
                addUserDetailsInputData(listOfUniversalRvData, responseData, snippetData)
            is ZWalletUserDetailsDocumentViewData ->
                addZWalletUserDetailsDocumentViewData(listOfUniversalRvData, responseData, snippetData)
            is ZWalletImageTextViewData -> addZWalletImageTextViewData(listOfUniversalRvData, snippetData)
            is TextSnippetType1Data -> addTextSnippetType1(listOfUniversalRvData, responseData, snippetData)
            is TextSnippetType14Data -> addTextSnippetType14(listOfUniversalRvData, snippetData)
            is ZWalletCartInputDataContainer -> addInputDataContainer(listOfUniversalRvData, snippetData)
            is TextSnippetType4Data -> addTextSnippetType4(listOfUniversalRvData, snippetData)
            is ZWalletAutoPayCancelSnippetData -> addZWalletCancelSnippetData(listOfUniversalRvData, snippetData)
            is SnippetItemListResponse<*> -> {
                //Snippet Header - Title and title separator
                snippetData.let { data ->
                    data.itemList?.let { itemList ->
                        if (data.titleData?.text.isNullOrEmpty().not() || data.titleImage?.url.isNullOrEmpty().not()) {
                            // The header is shown only when itemList is non-null and either the
                            // title text or the title image URL is non-empty. If only the image
                            // URL is present and titleData is null, no title row is added but the
                            // separator still is.
                            data.titleData?.let { addTitleRvData(it, listOfUniversalRvData) }
                            data.separator?.snippetConfigSeparatorType?.let {
                                // This header separator is added without setting its color, unlike
                                // the top and bottom separators.
                                listOfUniversalRvData.add(it)
                            }
                        }
                    }
                }
                //Snippet Body Items
                snippetData.itemList?.forEachIndexed { index, universalRvData ->
                    when (universalRvData) {
                        is ImageTextSnippetDataType43 -> {
                            // Items of types not matched below are skipped and add no rows. The
                            // index passed to some builders is the item's position in itemList,
                            // and that count includes skipped items.
                            addImageTextSnippetDataType43(listOfUniversalRvData, responseData, universalRvData)
                        }
                        is V2ImageTextSnippetDataType30 -> {
                            // V2ImageTextSnippetDataType30 is tested before
                            // ImageTextSnippetDataType30, so an item that matched both would take
                            // this branch.
                            addV2ImageTextSnippetDataType30(listOfUniversalRvData, responseData, universalRvData)
                        }
                        is ImageTextSnippetDataType30 -> {
                            // Only the Type30 and Type66 builders receive the item's index.
                            addImageTextSnippetDataType30(listOfUniversalRvData, responseData, universalRvData, index)
                        }
                        is V2ImageTextSnippetType66Data -> {
                            addV2ImageTextSnippetDataType66(listOfUniversalRvData, responseData, universalRvData, index)
                        }
                        is V2ImageTextSnippetDataType62 -> {
                            addV2ImageTextSnippetDataType62(listOfUniversalRvData, responseData, universalRvData)
                        }
                        is ImageTextCheckBox3Data ->
                            addCheckboxSnippetType3(listOfUniversalRvData, universalRvData)
                    }
                }
            }
            else -> snippetData?.let { listOfUniversalRvData.add(it as UniversalRvData) }
        }

        //Bottom Separator
        responseData.snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let { config->
            config.colorData = responseData.snippetConfig?.bottomSeparator?.bgColor
            // Added after the snippet rows, with the same in-place coloring as the top separator.
            listOfUniversalRvData.add(config)
        }

    }

    /**
     * Each override below only calls the same method on curator with the same arguments, so any
     * row-building logic lives in the curator.
     */
    final override fun addV2ImageTextSnippetDataType30(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: V2ImageTextSnippetDataType30
    ) = curator.addV2ImageTextSnippetDataType30(list, responseData, data)


    final override fun addImageTextSnippetDataType30(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ImageTextSnippetDataType30,
        index: Int
    ) = curator.addImageTextSnippetDataType30(list, responseData, data,index)


    /**
     * Used by appendSnippet for list headers, only when titleData is non-null.
     */
    final override fun addTitleRvData(data: TextData, list: ArrayList<UniversalRvData>) =
            curator.addTitleRvData(data, list)


    final override fun addZWalletUserDetailsBannerData(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ZWalletUserDetailsBannerData
    ) = curator.addZWalletUserDetailsBannerData(list, responseData, data)

    final override fun addCheckboxSnippetType3(
        list: ArrayList<UniversalRvData>,
        data: ImageTextCheckBox3Data
    ) = curator.addCheckboxSnippetType3(list, data)

    final override fun addV2ImageTextSnippetDataType66(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: V2ImageTextSnippetType66Data,
        index: Int
    ) = curator.addV2ImageTextSnippetDataType66(list, responseData, data, index)

    final override fun addTextSnippetType14(
        list: ArrayList<UniversalRvData>,
        data: TextSnippetType14Data
    ) = curator.addTextSnippetType14(list, data)

    final override fun addActionSnippetType2(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ActionSnippetType2Data
    ) = curator.addActionSnippetType2(list, responseData, data)

    final override fun addV2ImageTextSnippetDataType62(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: V2ImageTextSnippetDataType62
    ) = curator.addV2ImageTextSnippetDataType62(list, responseData, data)

    /**
     * appendSnippet never dispatches to this builder, or to the filter and empty-state builders
     * below, so callers invoke them directly on the list they build.
     */
    final override fun addTransactionListRvData(
        list: ArrayList<UniversalRvData>,
        transactionsList: List<ZWalletTransactionItemData>
    ) = curator.addTransactionListRvData(list, transactionsList)

    final override fun addZWalletUserDetailsDocumentViewData(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ZWalletUserDetailsDocumentViewData
    ) = curator.addZWalletUserDetailsDocumentViewData(list, responseData, data)

    final override fun addUserDetailsInputData(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ZWalletUserDetailsInputData
    ) = curator.addUserDetailsInputData(list, responseData, data)

    final override fun addZWalletImageTextViewData(
        list: ArrayList<UniversalRvData>,
        data: ZWalletImageTextViewData
    ) = curator.addZWalletImageTextViewData(list, data)

    final override fun addTextSnippetType4(
        list: ArrayList<UniversalRvData>,
        data: TextSnippetType4Data
    ) = curator.addTextSnippetType4(list, data)

    /**
     * pillCallBack is passed straight to the curator, and this class never invokes it.
     */
    final override fun addFiltersData(
        list: ArrayList<UniversalRvData>,
        data: ZWalletPagingData,
        pillCallBack: (paginationCategoryData: ZWalletTransactionCategoryData, pillItemData: ZWalletPillData) -> Unit
    ) = curator.addFiltersData(list, data, pillCallBack)

    final override fun addEmptyStatePageData(list: ArrayList<UniversalRvData>, data: TabsEmptyStateData) =
            curator.addEmptyStatePageData(list, data)

    /**
     * The only override left open, so a subclass can change how TextSnippetType1Data rows are
     * built while appendSnippet keeps calling it through normal virtual dispatch.
     */
    override fun addTextSnippetType1(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: TextSnippetType1Data
    ) = curator.addTextSnippetType1(list, responseData, data)

    final override fun addZWalletCancelSnippetData(
        list: ArrayList<UniversalRvData>,
        data: ZWalletAutoPayCancelSnippetData
    ) = curator.addZWalletCancelSnippetData(list, data)

    final override fun addImageTextSnippetDataType43(
        list: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ImageTextSnippetDataType43
    ) = curator.addImageTextSnippetDataType43(list, responseData, data)

    final override fun addInputDataContainer(
        list: ArrayList<UniversalRvData>,
        data: ZWalletCartInputDataContainer
    ) = curator.addInputDataContainer(list, data)

    /**
     * Composite views are dispatched with no responseData, so the curator cannot see that
     * response's snippetConfig here.
     */
    final override fun addZWalletCompositeViewData(
        list: ArrayList<UniversalRvData>,
        data: ZWalletCompositeViewData
    ) = curator.addZWalletCompositeViewData(list, data)
}
