package com.zomato.zimageloader

import okhttp3.y

/**
 * Provides the OkHttp client used by Glide for network image loading.
 */
public interface OkHttpClientProvider {
    /**
     * The [y] instance Glide should use.
     */
    public val httpClient: y

    /**
     * ZGlideModule reads only httpClient, once, when Glide registers components.
     */
    public fun releaseResources()
}
