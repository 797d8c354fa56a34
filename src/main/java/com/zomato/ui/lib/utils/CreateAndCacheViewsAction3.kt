/*
 * Packages one VideoShowcaseViewHelper.bindCachedView call as a suspend function value that
 * coroutine code can run later.
 */
package com.zomato.ui.lib.utils

import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseViewHelper
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

internal class CreateAndCacheViewsAction3 constructor(private val parent : ViewGroup,private val value : Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused. The parent view itself is passed strongly.
        VideoShowcaseViewHelper.bindCachedView(WeakReference(parent.context),value,parent)
    }
}
