/*
 * Gson model for the trivia cart response. It fills TriviaLobbyResponse's status, message,
 * results, bottom section and toolbar, and adds the payment SDK data.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.GamificationSnippetResponseData
import com.zomato.gamification.trivia.lobby.TriviaBottomContainer
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData

/**
 * Some JSON keys differ from property names: "bottom_container" maps to bottomSectionData and
 * "navigation_data" maps to toolbarData.
 */
data class TriviaCartResponseModel(

    @SerializedName("status")
    @Expose
    override val status: String?,

    @SerializedName("message")
    @Expose
    override val message: String?,

    @SerializedName("results")
    @Expose
    override val results: List<GamificationSnippetResponseData?>?,

    @SerializedName("payment_sdk_data")
    @Expose
    val paymentSdkData: GenericPaymentSdkData?,

    @SerializedName("bottom_container")
    @Expose
    override val bottomSectionData: TriviaBottomContainer?,

    @SerializedName("navigation_data")
    @Expose
    override val toolbarData: TriviaToolbarData?

) : Serializable, TriviaLobbyResponse
