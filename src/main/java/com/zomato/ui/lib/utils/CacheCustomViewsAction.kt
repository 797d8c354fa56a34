/*
 * Runs one binder's cached-view binding as a suspend function value, passing the pair's Int and
 * the parent's context.
 */
package com.zomato.ui.lib.utils

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

internal class CacheCustomViewsAction constructor(private val holder : Pair<Int, CachedViewBinder<*>>,private val parent : ViewGroup) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is never read. The parent view goes in strongly, and only its context
        // is wrapped weakly.
        holder.second.bindCachedView(WeakReference(parent.context),holder.first,parent)
    }
}
