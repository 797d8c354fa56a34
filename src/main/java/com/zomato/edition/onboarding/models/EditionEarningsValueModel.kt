/*
 * Holds the EditionCashbackValueModel read from the edition_earnings_value key; TypeData selects
 * this class for sections of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionCashbackValueModel

data class EditionEarningsValueModel(
    @Expose
    @SerializedName("edition_earnings_value")
    val sliderValue: EditionCashbackValueModel?
) : TypeData.EditionOnboardingAPIData
