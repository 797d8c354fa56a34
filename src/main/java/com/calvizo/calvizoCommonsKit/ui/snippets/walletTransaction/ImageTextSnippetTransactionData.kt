package com.calvizo.calvizoCommonsKit.ui.snippets.walletTransaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One wallet transaction row: an optional image, then title, subtitle and description lines.
 */
data class ImageTextSnippetTransactionData(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("description") @Expose val description: TextData? = null
) : UniversalRvData
