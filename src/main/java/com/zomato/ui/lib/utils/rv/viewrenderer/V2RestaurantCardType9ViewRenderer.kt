/*
 * Creates V2RestaurantCardType9View rows for V2RestaurantCardDataType9 items, each filling the
 * parent's width with a wrapped height. The renderer takes no interaction, so each card is built
 * from the context alone and wrapped as both item view and data helper.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardDataType9
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardType9View

class V2RestaurantCardType9ViewRenderer  : ViewWidthRenderer<V2RestaurantCardDataType9>(V2RestaurantCardDataType9::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2RestaurantCardDataType9> {
        val snippet =  V2RestaurantCardType9View(parent.context)
        snippet.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseDataViewHolder(snippet, snippet)
    }
}
