package com.zomato.ui.lib.utils

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetType33Cache
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

internal class CreateAndCacheViewsAction10 constructor(
    private val parent: ViewGroup,
    private val value: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The parent is kept only so its context can be read when this runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A weak context reference is passed, so the cacher never gets the parent itself.
        V2ImageTextSnippetType33Cache.instance.bindCachedView(
            WeakReference(parent.context),
            value,
            null
        )
    }
}
