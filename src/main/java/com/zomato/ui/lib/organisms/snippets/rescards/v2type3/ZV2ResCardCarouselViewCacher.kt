/*
 * Builds carousel restaurant cards ahead of time and keeps them in a private list until
 * releaseView clears it. Each card is created from the context, given a minimum height of 0.7 of
 * the screen width, inflated, and added to the list. Log tags are set before and after the batch.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference

object ZV2ResCardCarouselViewCacher : CachedViewBinder<ZV2ResCardCarouselType3> {
    private val cachedViews: ArrayList<ZV2ResCardCarouselType3> = arrayListOf()
    private var cachedCount = 0

    override fun bindCachedView(reference: WeakReference<Context>, count: Int, group: ViewGroup) {
        if (reference.get() == null) return
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("Res cards type 3 carousel - Started")
        )
        // The range is inclusive, so count + 1 cards are built, and an iteration adds nothing if
        // the context has been collected by then.
        for (i in 0..count) {
            reference.get()?.let {
                val cachedView = ZV2ResCardCarouselType3(it)
                cachedView.minimumHeight = (getScreenWidth().toDouble() * 0.7).toInt()
                cachedView.inflate()
                cachedViews.add(cachedView)
            }
        }
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("Res cards type 3 carousel - Ended")
        )
    }

    override fun releaseView() {
        cachedViews.clear()
        cachedCount = 0
    }
}
