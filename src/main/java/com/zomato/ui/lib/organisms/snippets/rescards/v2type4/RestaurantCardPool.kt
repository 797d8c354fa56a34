package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference

/**
 * Pre-built ZV2RestaurantCardType4 cards. V2RestaurantCardType4ViewRenderer takes them in order
 * (index moves past each card taken) while recycling is on, and builds new cards once the pool is
 * used up.
 */
object RestaurantCardPool : CachedViewBinder<ZV2RestaurantCardType4> {

    val pool: ArrayList<ZV2RestaurantCardType4> = arrayListOf()
    var index: Int = 0

    /**
     * Builds count + 1 cards while the context is alive; the parent is not used.
     */
    override fun bindCachedView(context: WeakReference<Context>, id: Int, parent: ViewGroup) {
        if (context.get() == null) return
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("Res cards type 4 - Started")
        )
        for (i in 0..id) {
            context.get()?.let { pool.add(ZV2RestaurantCardType4(it)) }
        }
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("Res cards type 4 - Ended")
        )
    }

    override fun releaseView() {
        pool.clear()
        index = 0
    }
}
