package com.zomato.zimageloader

import okhttp3.OkHttpClient

/**
 * Provides the OkHttp client used by Glide for network image loading.
 */
public interface OkHttpClientProvider {
    /**
     * The [OkHttpClient] instance Glide should use.
     */
    public val httpClient: OkHttpClient

    /**
     * ZGlideModule reads only httpClient, once, when Glide registers components.
     */
    public fun releaseResources()
}
