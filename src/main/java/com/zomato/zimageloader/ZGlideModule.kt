/*
 * Sets up Glide for the app: applyOptions gives it a 100 MB disk cache in internal cache storage.
 * registerComponents, when the application context implements OkHttpClientProvider, sends GlideUrl
 * loads through that provider's OkHttp client.
 */
package com.zomato.zimageloader

import android.content.Context
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

/**
 * Glide setup: a 100 MB disk cache and, when the application provides one, its OkHttp client.
 */
@Keep
class ZGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // Set a 100 MB disk cache for Glide
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 104857600))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        (context.applicationContext as? OkHttpClientProvider)?.let {
            // replace drops the GlideUrl-to-InputStream loaders already registered, so every
            // GlideUrl fetch, SignedGlideUrl included, uses this client. Without a provider, the
            // existing loaders stay.
            registry.replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(it.httpClient)
            )
        }
    }
}
