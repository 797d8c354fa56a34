/*
 * Header snippet for the address screen with a nullable title and subtitle, each mapped from the
 * JSON key of that name.
 */
package com.zomato.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class EditionAddressHeaderData(
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("subtitle") @Expose val subtitleData: TextData?,
) : BaseSnippetData()
