package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference

/**
 * Pre-built V2ResCardCarouselView cards. CarouselRenderer takes them in order (nextIndex moves past
 * each card taken) while reuse is on.
 */
object V2ResCardCarouselType11Cacher : CachedViewBinder<V2ResCardCarouselView> {

    val cachedViews: ArrayList<V2ResCardCarouselView> = arrayListOf()
    var nextIndex: Int = 0

    /**
     * Builds count + 1 cards while the context is alive, sized and inflated as CarouselRenderer
     * builds its own; the parent is not used.
     */
    override fun bindCachedView(context: WeakReference<Context>, id: Int, parent: ViewGroup) {
        if (context.get() == null) return
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("Res cards type 11 carousel - Started")
        )
        for (i in 0..id) {
            context.get()?.let {
                val cachedView = V2ResCardCarouselView(it)
                cachedView.minimumHeight = (getScreenWidth() * 0.6).toInt()
                cachedView.inflate()
                cachedViews.add(cachedView)
            }
        }
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("Res cards type 11 carousel - Ended")
        )
    }

    override fun releaseView() {
        cachedViews.clear()
        nextIndex = 0
    }
}
