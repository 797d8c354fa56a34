/*
 * Packages one V2ResCardCarouselType11Cacher.bindCachedView call, with the stored Int and parent,
 * as a suspend function value.
 */
package com.zomato.ui.lib.utils

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.V2ResCardCarouselType11Cacher
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

internal class CreateAndCacheViewsAction8 constructor(
    private val parent: ViewGroup,
    private val value : Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the context is wrapped weakly, and the scope parameter is not read.
        V2ResCardCarouselType11Cacher.bindCachedView(WeakReference(parent.context),value,parent)
    }
}
