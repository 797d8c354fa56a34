/*
 * Models one cashback value read from JSON by Gson. Its weight, title and currency each stay null
 * when their key is absent, and the class also serves as a recycler list item with its own
 * spacing.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class EditionCashbackValueModel(
    @SerializedName("percentage_weight")
    @Expose
    val percentageWeight: Float?,
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("currency")
    @Expose
    val currencyModel: EditionCurrencyModel?,
    override var spacingConfiguration: SpacingConfiguration?,
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
