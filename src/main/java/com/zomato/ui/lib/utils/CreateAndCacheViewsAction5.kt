package com.zomato.ui.lib.utils

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.RestaurantCardPool
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * Can be used anywhere a suspend (CoroutineScope) -> Unit block is expected.
 */
internal class CreateAndCacheViewsAction5 constructor(private val parent : ViewGroup,private val value : Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The pool gets the context only weakly; it does not use the parent.
        RestaurantCardPool.bindCachedView(WeakReference(parent.context),value,parent)
    }
}
