/*
 * Holds the reply to posting the additional edition form. Gson fills each field from the JSON key
 * named in its @SerializedName annotation. Every field is nullable, so a missing key leaves that
 * field null.
 */
package com.zomato.edition.form.additional.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface
import com.zomato.library.editiontsp.misc.models.EditionActionItemData

/**
 * backAction implements the APIResponseInterface property and is read from the "back" key.
 * nextAction is a separate optional action read from "next_action".
 */
data class EditionFormAdditionalPostResponse(
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subtitle")
    val subTitle: String?,
    @Expose
    @SerializedName("country_id")
    val countryID: Int?,
    @Expose
    @SerializedName("phone")
    val phoneNumber: String?,
    @Expose
    @SerializedName("verification_type")
    val verificationType: String?,
    @Expose
    @SerializedName("back")
    override val backAction: EditionActionItemData?,
    @Expose
    @SerializedName("next_action")
    val nextAction: EditionActionItemData?
): APIResponseInterface
