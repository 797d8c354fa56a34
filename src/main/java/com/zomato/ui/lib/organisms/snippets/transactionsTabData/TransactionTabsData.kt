/*
 * Gson-mapped root of the transaction tabs snippet: each category becomes one tab, in list order,
 * and the empty-state data goes with each tab switch.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TransactionTabsData(
    @SerializedName("transaction_categories") @Expose val transactionCategoriesData: List<TransactionCategoryData>? = null,
    @SerializedName("tabs_empty_state") @Expose val tabsEmptyStateData: TabsEmptyStateData? = null
) : BaseSnippetData(), UniversalRvData
