package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1

/**
 * Holds its savings fields as a SavingSnippetDataType1 (a final data class), parsed from the same item
 * JSON by CancelMembershipItemDeserializer; only "type" is declared here.
 */
class RedMembershipSavingsSection(
    @Expose @SerializedName("type") override val type: String?,
    val savingData: SavingSnippetDataType1) : CancelMembershipItem
