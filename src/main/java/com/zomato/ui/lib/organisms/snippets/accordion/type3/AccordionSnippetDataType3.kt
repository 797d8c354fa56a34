/*
 * Gson-mapped network form of a type-3 accordion snippet; every field is nullable and defaults to
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class AccordionSnippetDataType3(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("expanded") @Expose val expanded: Int? = null,
    @SerializedName("data") @Expose val data: List<SnippetResponseData>? = null,
) : BaseSnippetData(), UniversalRvData
