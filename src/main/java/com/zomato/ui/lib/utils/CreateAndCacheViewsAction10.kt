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
        // A weak context reference is passed; the cacher does not use the parent.
        V2ImageTextSnippetType33Cache.bindCachedView(
            WeakReference(parent.context),
            value,
            parent
        )
    }
}
