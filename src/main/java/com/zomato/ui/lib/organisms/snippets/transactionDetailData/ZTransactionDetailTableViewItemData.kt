/*
 * Holds one row of the transaction detail table. Its title and subtitle are exposed through the
 * provider interfaces, while the second subtitle and right-side title are declared only here, and
 * Gson reads all four from JSON.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZTransactionDetailTableViewItemData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitleData: TextData? = null
): BgColorHolder, Serializable, TitleDataProvider, SubtitleDataProvider
