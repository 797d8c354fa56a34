/*
 * Pairs a transaction payload with its snippet config for one onboarding section.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * The payload may sit under edition_transaction_snippet or transaction_snippet, and TypeData
 * routes both type strings here, so either spelling fills transactionData while snippet_config is
 * read separately.
 */
data class EditionDashboardTransactionData(
    @Expose
    @SerializedName(value = "edition_transaction_snippet", alternate = ["transaction_snippet"])
    val transactionData: EditionTransactionModel?,
    @Expose
    @SerializedName("snippet_config")
    val config: SnippetConfig?
) : TypeData.EditionOnboardingAPIData
