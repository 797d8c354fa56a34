/*
 * Declares how parsed wallet response pieces become recycler-view rows. Each of the twenty-one
 * methods receives a caller-owned ArrayList<UniversalRvData> and returns Unit, so an
 * implementation can only hand back rows by changing that list, and the caller should read the
 * list after the calls. Ten methods also get the enclosing ZWalletResponseData next to their
 * snippet, which lets an implementation consult the wider response. Two methods take an extra
 * index.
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
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import payments.zomato.wallet.autopay.ZWalletAutoPayCancelSnippetData
import payments.zomato.wallet.commons.data.ZWalletCompositeViewData
import payments.zomato.wallet.commons.data.ZWalletImageTextViewData
import payments.zomato.wallet.commons.data.ZWalletResponseData
import payments.zomato.wallet.dashboard.data.TabsEmptyStateData
import payments.zomato.wallet.dashboard.data.ZWalletTransactionItemData
import payments.zomato.wallet.dashboard.data.ZWalletPagingData
import payments.zomato.wallet.dashboard.data.ZWalletTransactionCategoryData
import payments.zomato.wallet.rechargeCart.data.ZWalletPillData
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputDataContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsBannerData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsInputData

interface ZWalletCuratorSnippetAdder {

    fun addTextSnippetType1(
        items: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: TextSnippetType1Data
    )

    /**
     * There is no responseData parameter, so only the snippet data and items reach the
     * implementation through this call.
     */
    fun addTextSnippetType4(
        items: ArrayList<UniversalRvData>,
        data: TextSnippetType4Data
    )

    fun addEmptyStatePageData(
        items: ArrayList<UniversalRvData>,
        data: TabsEmptyStateData
    )

    /**
     * pillCallBack receives both the paging category and the chosen pill. Nothing in the signature
     * says when it runs, so callers should not assume it fires during this call.
     */
    fun addFiltersData(
        items: ArrayList<UniversalRvData>,
        data: ZWalletPagingData,
        pillCallBack: (paginationCategoryData: ZWalletTransactionCategoryData, pillItemData: ZWalletPillData) -> Unit
    )

    fun addInputDataContainer(
        items: ArrayList<UniversalRvData>,
        data: ZWalletCartInputDataContainer
    )

    /**
     * index is passed separately from items, so it need not match items.size at call time, and
     * callers decide what it counts.
     */
    fun addImageTextSnippetDataType30(
        items: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ImageTextSnippetDataType30,
        index:Int
    )

    fun addV2ImageTextSnippetDataType62(
        items: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: V2ImageTextSnippetDataType62
    )

    fun addActionSnippetType2(
        items: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ActionSnippetType2Data
    )

   fun addUserDetailsInputData(
        items: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ZWalletUserDetailsInputData
    )

    fun addZWalletCancelSnippetData(
        items: ArrayList<UniversalRvData>,
        data: ZWalletAutoPayCancelSnippetData
    )

    /**
     * Unlike the non-v2 type-30 adder, this one takes no index.
     */
    fun addV2ImageTextSnippetDataType30(items: ArrayList<UniversalRvData>,
    responseData: ZWalletResponseData,
    data: V2ImageTextSnippetDataType30)

    fun addZWalletCompositeViewData(
        items: ArrayList<UniversalRvData>,
        data: ZWalletCompositeViewData
    )

    /**
     * This is the only method with items second: title comes first, so positional calls must
     * follow this order.
     */
    fun addTitleRvData(
        title:TextData,
        items: ArrayList<UniversalRvData>
    )

    /**
     * Receives the whole transaction list at once rather than one item per call, so an
     * implementation can see the list's size and each item's place in it.
     */
    fun addTransactionListRvData(
        items: ArrayList<UniversalRvData>,
        data: List<ZWalletTransactionItemData>
    )

    fun addZWalletImageTextViewData(
        items: ArrayList<UniversalRvData>,
        data: ZWalletImageTextViewData
    )

    fun addCheckboxSnippetType3(
        items: ArrayList<UniversalRvData>,
        data: ImageTextCheckBox3Data
    )

    /**
     * The banner adder here and the document view adder that follows both take the response as
     * well as their own data.
     */
    fun addZWalletUserDetailsBannerData(
        items: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ZWalletUserDetailsBannerData
    )

    fun addZWalletUserDetailsDocumentViewData(
        items: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ZWalletUserDetailsDocumentViewData
    )

    /**
     * Like addImageTextSnippetDataType30, this takes an index beside the response and data, and it
     * is the other of the two indexed methods.
     */
    fun addV2ImageTextSnippetDataType66(
        items: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: V2ImageTextSnippetType66Data,
        index:Int
    )

    fun addImageTextSnippetDataType43(
        items: ArrayList<UniversalRvData>,
        responseData: ZWalletResponseData,
        data: ImageTextSnippetDataType43
    )

    /**
     * Type-14 text data arrives with no response, as in addTextSnippetType4.
     */
    fun addTextSnippetType14(
        items:ArrayList<UniversalRvData>,
        data: TextSnippetType14Data
    )
}
