/*
 * Passes a SubmitCSAT payload to chatCoreApiService.submitCsat and returns the Retrofit Response
 * unchanged, for callers to check.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import retrofit2.Response

suspend fun ChatSDKMainActivityRepo.submitFeedbackResponse(submitCSAT: SubmitCSAT): Response<SubmitCSATResponse> {
        return chatCoreApiService.submitCsat(submitCSAT)
    }
