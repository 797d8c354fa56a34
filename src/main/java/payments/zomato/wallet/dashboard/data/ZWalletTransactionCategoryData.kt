/*
 * Describes one transaction-category tab of the wallet dashboard, read by Gson from JSON keys such
 * as "items" and "empty_state_object". It bundles that tab's rows, its empty-state content and its
 * paging hints.
 */
package payments.zomato.wallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field except titleData is a var, so a tab's selection, rows and paging state
 * (shouldLoadMore, postBackParams) can be updated in place after parsing.
 */
data class ZWalletTransactionCategoryData(
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("is_selected")
        var isSelected: Boolean? = false,
        @Expose
        @SerializedName("id")
        override var id: String? = null,
        @Expose
        @SerializedName("items")
        var transactionsList: List<ZWalletTransactionItemData>? = null,
        @Expose
        @SerializedName("empty_state_object")
        var tabsEmptyStateData: TabsEmptyStateData? = null,
        @Expose
        @SerializedName("should_load_more")
        var shouldLoadMore: Boolean? = null,
        @Expose
        @SerializedName("postback_params")
        var postBackParams: String? = null) : HasRightButton, Identifiable, Serializable
