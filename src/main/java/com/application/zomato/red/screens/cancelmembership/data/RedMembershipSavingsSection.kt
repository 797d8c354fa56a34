package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1

/**
 * Inherits its savings fields from SavingSnippetDataType1; only "type" is declared here.
 */
class RedMembershipSavingsSection(
    @Expose @SerializedName("type") override val type: String? ) : SavingSnippetDataType1(), CancelMembershipItem
