package com.zomato.chatsdk.init

import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchPayloadTokenData
import java.io.Serializable

/**
 * Supplied by the host app: exchanges the chat payload arguments for a payload token.
 */
interface ChatPayloadTokenProvider {

    suspend fun fetchPayloadToken(otherData: Serializable?): ChatSdkFetchPayloadTokenData?

    companion object {
        /**
         * A provider that returns nothing yields a result with no token and httpCode -1 (no call
         * made), so callers always get a result to read.
         */
        suspend fun fetchPayloadToken(
            provider: ChatPayloadTokenProvider,
            otherData: Serializable?
        ): ChatSdkFetchPayloadTokenData {
            return provider.fetchPayloadToken(otherData) ?: ChatSdkFetchPayloadTokenData(-1, null)
        }
    }
}
