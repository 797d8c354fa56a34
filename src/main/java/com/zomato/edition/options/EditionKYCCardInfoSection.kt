/*
 * Holds a KYC card info section whose nullable title and subtitle fill the titleData and
 * subtitleData properties declared by BgColorHolder.
 */
package com.zomato.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionKYCCardInfoSection(
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData?
) : BgColorHolder, Serializable
