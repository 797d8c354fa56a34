package com.zomato.ui.lib.utils

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselViewCacher
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * Can be used anywhere a suspend (CoroutineScope) -> Unit block is expected.
 */
internal class CreateAndCacheViewsAction1 constructor(private val parent : ViewGroup,private val value : Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The context is passed weakly; the cacher does not use the parent.
        ZV2ResCardCarouselViewCacher.bindCachedView(WeakReference(parent.context),value,parent)
    }
}
