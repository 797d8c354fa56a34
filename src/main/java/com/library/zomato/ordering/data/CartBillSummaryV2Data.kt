/*
 * Wraps snippet items read by Gson as one UniversalRvData entry; items is null when the key is
 * absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

class CartBillSummaryV2Data(

        @SerializedName("items")
        @Expose
        val items: List<SnippetResponseData>? = null
): UniversalRvData
