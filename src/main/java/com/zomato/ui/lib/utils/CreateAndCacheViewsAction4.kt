package com.zomato.ui.lib.utils

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextV2Type16Cacher
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * Can be used anywhere a suspend (CoroutineScope) -> Unit block is expected.
 */
internal class CreateAndCacheViewsAction4 constructor(private val parent : ViewGroup,private val value : Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The context is passed weakly; the cacher does not use the parent.
        ImageTextV2Type16Cacher.bindCachedView(WeakReference(parent.context),value,parent)
    }
}
