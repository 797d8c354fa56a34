/*
 * Gson model of the dine welcome page response, which DineWelcomeRepoImpl publishes only when
 * status equals "success"; every field defaults to null when its key is missing.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * JSON keys and property names differ: panel fills panelDataList and bottom_sheet fills
 * sanitizationPageData, so renaming a property is harmless but changing a SerializedName value
 * breaks parsing.
 */
data class DineWelcomePageData(
    @SerializedName("status") @Expose val status:String? = null,
    @SerializedName("message") @Expose val message:String? = null,
    @SerializedName("header") @Expose val headerData: DineWelcomeHeaderData? = null,
    @SerializedName("logo") @Expose val logo: ImageData? = null,
    @SerializedName("panel") @Expose val panelDataList: List<SnippetResponseData>? = null,
    @SerializedName("disclaimer_data") @Expose val disclaimerData: DineWelcomeDisclaimerData? = null,
    @SerializedName("primary_action") @Expose val primaryButtonData: ButtonData? = null,
    @SerializedName("secondary_action") @Expose val secondaryButtonData: ButtonData? = null,
    @SerializedName("bottom_sheet") @Expose val sanitizationPageData: DineTableSanitizationPageData? = null,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerData? = null
) : Serializable
