/*
 * Builds view holders for savings rows, creating each view with this renderer's shimmer settings.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.savingSnippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.Shimmer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthHolderRenderer

class ZomatoPayV2CartSavingRenderer (val shimmerData: Shimmer? = null): ViewWidthHolderRenderer<ZomatoPayV2CartSavingData>(ZomatoPayV2CartSavingData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ZomatoPayV2CartSavingViewHolder {
        val snippetView = ZomatoPayV2CartSavingView(parent.context, shimmerData = shimmerData)
        // The view fills the parent's width and takes the height of its content, and every view
        // this renderer creates gets the same shimmerData object.
        snippetView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ZomatoPayV2CartSavingViewHolder(snippetView)
    }
}
