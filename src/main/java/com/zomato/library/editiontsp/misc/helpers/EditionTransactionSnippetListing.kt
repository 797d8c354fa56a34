/*
 * Carries a transaction snippet list for EditionGenericListDeserializer, read by Gson from three
 * independent JSON keys: the item list, its snippet config and its layout config.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

/**
 * Declared as a plain class, not a data class, so equality is by identity and there is no copy;
 * each of the three fields may be null on its own.
 */
class EditionTransactionSnippetListing(
    @Expose @SerializedName("edition_transaction_snippet_list") val transactionData: SnippetItemListResponse<EditionTransactionModel>?,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig?,
    @Expose @SerializedName("layout_config") val layoutConfig: LayoutData?
): EditionGenericListDeserializer.TypeData.APIData
