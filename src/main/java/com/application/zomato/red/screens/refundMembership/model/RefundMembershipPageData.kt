/*
 * Gson model of the refund page body, made of a title, snippet items and a bottom container. items
 * and bottomContainerData have no defaults, so Kotlin callers must pass them, while Gson leaves
 * them null when their keys are missing.
 */
package com.application.zomato.red.screens.refundMembership.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class RefundMembershipPageData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("items") val items: List<SnippetResponseData>?,
        @Expose @SerializedName("bottom_container") val bottomContainerData: RefundMembershipBottomContainerData?
) : Serializable
