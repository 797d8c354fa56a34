/*
 * Holds a card type and page source from "card_type" and "source", and is Serializable.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingModel(
    @SerializedName("card_type") @Expose val cardType: String?,
    @SerializedName("source") @Expose val pageSource: String?
        ) : Serializable
