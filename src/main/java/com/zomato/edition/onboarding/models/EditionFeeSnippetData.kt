/*
 * Holds the fee snippet model read from the edition_fee_snippet key of a section of that type.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditionFeeSnippetData(
    @Expose
    @SerializedName("edition_fee_snippet")
    val feeSnippetModel: EditionFeeSnippetModel?
) : TypeData.EditionOnboardingAPIData
