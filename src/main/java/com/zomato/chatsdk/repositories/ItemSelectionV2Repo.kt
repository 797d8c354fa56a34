/*
 * Fetches a bot page through FetchPageService and reports the response to ChatErrorHelper before
 * returning it. It also holds the current option list, which callers assign from outside.
 * findOptionById searches that list, and currentStepperValue reads a stepper count from one
 * option. Until options is assigned, every lookup returns null.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.request.OptionsItemSelectionV2
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse
import com.zomato.chatsdk.chatcorekit.network.response.StepperActionContent
import com.zomato.chatsdk.chatcorekit.network.response.StepperV2Data
import com.zomato.chatsdk.chatcorekit.network.response.ZiaOptionData
import com.zomato.chatsdk.chatcorekit.network.service.FetchPageService

import java.io.Serializable

class ItemSelectionV2Repo(private val apiService: FetchPageService) : ChatSDKBaseRepo() {

    var options: List<ZiaOptionData>? = null

    suspend fun fetchData(questionId: String?, conversationId: String?, apiParams: HashMap<String, String>?): ChatCoreBaseResponse<FetchPageResponse> {
        val response = executeSuspend {
            // Prefix the endpoint with the configured base path, if one is set
            val pathPrefix = ChatPathResolver.pathPrefix
            apiService.fetchPage(
                if (pathPrefix == "") "user/bot/fetch-page" else arrayOf(pathPrefix, "user/bot/fetch-page").joinToString("/"),
                questionId, conversationId, apiParams ?: hashMapOf()
            )
        }
        ChatErrorHelper.trackApiCallResponse(response)
        return response
    }

    companion object {
        /**
         * Gives 0 when the content is not StepperV2Data, when its action content is not
         * StepperActionContent, or when currValue is null.
         */
        fun currentStepperValue(data: ZiaOptionData) = ((data.content as? StepperV2Data)?.action?.content as? StepperActionContent)?.currValue ?: 0
    }

    /**
     * Linear scan in list order, so with duplicate ids the first match wins.
     */
    fun findOptionById(id: Long?): ZiaOptionData? {
        if (id == null || options == null) return null
        for (data in options!!) {
            if (data.id == id) return data
        }
        return null
    }

    /**
     * The object serializes only if every OptionsItemSelectionV2 in optionList is itself
     * serializable.
     */
    data class ItemSelectionV2SubmitData(
            val message: String,
            val optionList: List<OptionsItemSelectionV2>
    ) : Serializable
}
