/*
 * One Gson-mapped transaction tab: its title labels the tab in TransactionsTabActions, and its
 * list holds the TransactionItemData rows under that tab.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TransactionCategoryData(
    @SerializedName("transactions_list") @Expose val transactionsList: List<TransactionItemData>? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null
) : BaseSnippetData(), UniversalRvData
