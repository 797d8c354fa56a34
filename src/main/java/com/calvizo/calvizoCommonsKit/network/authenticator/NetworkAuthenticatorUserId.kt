package com.calvizo.calvizoCommonsKit.network.authenticator

import com.zomato.crystal.data.ChatDataMapper
import kotlin.jvm.internal.Ref
import okhttp3.Interceptor

// Loads the user id into the given ref; on failure the call is cancelled
suspend fun fetchUserIdInto(token : Ref.ObjectRef<String?>,chain: Interceptor.Chain) {
    try {
        // Unlike the access token, null is kept; on an exception the ref is left unchanged.
        token.element = ChatDataMapper.calvizoCommonsKitCallback.fetchUserId()
    } catch (exception: Exception) {
        chain.call().cancel()
        ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(exception)
    }
}
