/*
 * Holds the cashback slider model read from the edition_cashback_slider key, chosen by TypeData
 * for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditionCashbackSliderSnippetData(
    @Expose
    @SerializedName("edition_cashback_slider")
    val cashbackSliderModel: EditionCashbackSliderModel?
) : TypeData.EditionOnboardingAPIData
