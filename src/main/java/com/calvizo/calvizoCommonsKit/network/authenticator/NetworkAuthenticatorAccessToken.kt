package com.calvizo.calvizoCommonsKit.network.authenticator

import com.library.zomato.ordering.feed.model.action.EventDataTracker
import com.zomato.crystal.data.ChatDataMapper
import kotlin.jvm.internal.Ref
import okhttp3.Interceptor

// Loads the access token into the given ref; on failure the call is cancelled
suspend fun fetchAccessToken(accessToken : Ref.ObjectRef<String>,chain: Interceptor.Chain) {
    try {
        // A null result is stored as an empty string and also cached in EventDataTracker.
        accessToken.element = ChatDataMapper.calvizoCommonsKitCallback.fetchLocation() ?: ""
        EventDataTracker.cachedValue = accessToken.element
    } catch (exception: Exception) {
        // On an exception the ref keeps its previous value.
        chain.call().cancel()
        ChatDataMapper.calvizoCommonsKitCallback.logAndPrintException(exception)

    }
}
