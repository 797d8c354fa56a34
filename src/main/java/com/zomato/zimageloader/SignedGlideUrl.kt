package com.zomato.zimageloader

import com.bumptech.glide.load.model.GlideUrl

/**
 * A [GlideUrl] whose cache key can be overridden.
 *
 * When [cacheKeyOverride] is null or empty, the default cache key of [GlideUrl] is used.
 */
class SignedGlideUrl(
    url: String?,
    val cacheKeyOverride: String?
) : GlideUrl(url) {

    /**
     * One URL with different overrides is cached as separate entries. Different URLs with the same
     * override share one entry.
     */
    override fun getCacheKey(): String =
        if (cacheKeyOverride.isNullOrEmpty()) super.getCacheKey() else cacheKeyOverride
}
