package com.zomato.ui.lib.utils

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ImageTextType19CacheHelper
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * Can be used anywhere a suspend (CoroutineScope) -> Unit block is expected.
 */
internal class CreateAndCacheViewsAction7 (private val parent: ViewGroup, private val value : Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The helper gets the context only weakly; it does not use the parent.
        ImageTextType19CacheHelper.bindCachedView(WeakReference(parent.context), value,parent)
    }
}
