/*
 * Wraps four callback-session and pub-sub configuration calls on a CallbackSessionService so that
 * each returns a ChatCoreBaseResponse instead of throwing. Each method runs its service call
 * inside executeSuspend and reports the response through ChatErrorHelper.trackApiCallResponse. On
 * an exception, it logs the endpoint path with the exception and returns an internal-error
 * response built from the exception text. The three callback methods build their request paths
 * with buildPath, which reads the shared ChatPathResolver.pathPrefix on every call.
 */
package com.zomato.chatsdk.repositories

import com.library.zomato.ordering.utils.ChatErrorHelper
import com.library.zomato.ordering.utils.ChatPathResolver
import com.zomato.chatsdk.chatcorekit.network.request.CallbackSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.network.service.CallbackSessionService

class CallbackActivityRepo(
 val chatCoreApiService : CallbackSessionService
) : ChatSDKBaseRepo() {

    /**
     * Sends the payload token and action, either of which may be null, in a CallbackSessionRequest
     * to the getOrCreateConversation path.
     */
    suspend fun callGetOrCreateCallbackSession(
        payloadToken: String?, action: SupportedActionTypes?
    ): ChatCoreBaseResponse<StartCallbackSessionResponse> {
        return try {
            val response = executeSuspend {
                chatCoreApiService.startCallbackSessionWithRequest(
                    buildPath("user/users/callback/getOrCreateConversation"),
                    CallbackSessionRequest(payloadToken, action)
                )
            }
            ChatErrorHelper.trackApiCallResponse(response)
            response
        } catch (ex: Exception) {
            ChatErrorHelper.logApiCallFailure(buildPath("user/users/callback/getOrCreateConversation"), ex)
            ChatCoreBaseResponse.createInternalError(ex.toString())
        }
    }

    suspend fun callCancelCallbackRequest(): ChatCoreBaseResponse<StartCallbackSessionResponse> {
        return try {
            val response = executeSuspend {
                chatCoreApiService.createCallbackSession(buildPath("user/users/callback/closeRequest"))
            }
            ChatErrorHelper.trackApiCallResponse(response)
            response
        } catch (ex: Exception) {
            ChatErrorHelper.logApiCallFailure(buildPath("user/users/callback/closeRequest"), ex)
            ChatCoreBaseResponse.createInternalError(ex.toString())
        }
    }

    /**
     * Same shape as callCancelCallbackRequest, but calls createCallbackSessionAlt with the
     * requestCallAgain path.
     */
    suspend fun requestCallAgain(): ChatCoreBaseResponse<StartCallbackSessionResponse> {
        return try {
            val response = executeSuspend {
                chatCoreApiService.createCallbackSessionAlt(buildPath("user/users/callback/requestCallAgain"))
            }
            ChatErrorHelper.trackApiCallResponse(response)
            response
        } catch (ex: Exception) {
            ChatErrorHelper.logApiCallFailure(buildPath("user/users/callback/requestCallAgain"), ex)
            ChatCoreBaseResponse.createInternalError(ex.toString())
        }
    }

    suspend fun callGetPubSubConfig(): ChatCoreBaseResponse<PubSubConfigResponse> {
        return try {
            // This request uses the service's default-prefixed call, so buildPath serves only to
            // name the endpoint in the failure log.
            val response = executeSuspend { chatCoreApiService.getPubSubConfigWithDefaultPrefix() }
            ChatErrorHelper.trackApiCallResponse(response)
            response
        } catch (ex: Exception) {
            ChatErrorHelper.logApiCallFailure(buildPath("user/pubsubconfig"), ex)
            ChatCoreBaseResponse.createInternalError(ex.toString())
        }
    }

    // Prepends the configured base path, if any, to the endpoint path
    private fun buildPath(path: String): String {
        val prefix = ChatPathResolver.pathPrefix
        // For example, prefix "v2" and path "user/pubsubconfig" join to "v2/user/pubsubconfig";
        // with an empty prefix the path comes back unchanged, with no leading slash.
        return if (prefix != "") arrayOf(prefix, path).joinToString("/") else path
    }


}
