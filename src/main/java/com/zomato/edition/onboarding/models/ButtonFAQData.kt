/*
 * Holds the FAQ popup button payload read from an onboarding section's faq_popup_button key.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ButtonFAQData(
    @Expose
    @SerializedName("faq_popup_button")
    val buttonFAQModel: ButtonFAQModel?
) : TypeData.EditionOnboardingAPIData
