/*
 * Holds a phone-number form field whose country ISD code and flag, selector flag, value, icons,
 * help text, contact id and validation regex map to JSON keys, while the last three properties
 * have no JSON annotations. It is a list item through UniversalRvData, a form field through
 * FormFieldData, and inherits tracking fields from BaseTrackingData.
 */
package com.zomato.ui.lib.data

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.FormFieldData

/**
 * As a data class, equals and hashCode cover all fourteen constructor properties, including the
 * mutable ones, so changing value or isValid changes its hash; isOptional defaults to false and
 * isValid to true.
 */
data class PhoneNumberData(
    @SerializedName("country_isd_code") @Expose var countryIsdCode: Int? =null,
    @SerializedName("country_flag_url") @Expose var countryFlagUrl: String?=null,
    @SerializedName("should_show_country_selector") @Expose var shouldShowCountrySelector: Boolean? =null,
    @SerializedName("value")@Expose var value: TextData? = null,
    @SerializedName("right_icon") @Expose var rightIcon: IconData? = null,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = null,
    @SerializedName("id") @Expose override var id: String?=null,
    @SerializedName("help_text") @Expose val helpText: TextData? = null,
    @SerializedName("contact_id") @Expose var contactId: TextData? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean? = false,
    @SerializedName("validation_regex") @Expose val validationRegex: String? = null,
    val inputData: HashMap<String, Any?>? = HashMap(),
    var isValid: Boolean? = true,
    var jsonObject:JsonObject? = null
):  BaseTrackingData(), UniversalRvData, FormFieldData
