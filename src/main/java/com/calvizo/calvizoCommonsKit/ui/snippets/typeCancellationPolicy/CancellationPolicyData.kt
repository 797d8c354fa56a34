/*
 * Gson-mapped model for a cancellation-policy snippet: an optional title and subtitle that
 * CancellationPolicyView binds and that CancellationPolicyRenderer matches by class to list rows.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CancellationPolicyData(
    @SerializedName("title")
    @Expose
    val title: ZTextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: ZTextData? = null

  ) : BaseSnippetData(), UniversalRvData
