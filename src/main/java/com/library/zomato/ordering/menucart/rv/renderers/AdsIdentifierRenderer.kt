/*
 * Supplies a RecyclerView row for AdsIdentifierData that has no content: createViewHolder builds a
 * bare View spanning the parent's width, and bindView only hands off to the inherited renderer.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.AdsIdentifierData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class AdsIdentifierRenderer : ScalableViewRenderer<AdsIdentifierData, AdsIdentifierRenderer.AdsIdentifierViewHolder>(AdsIdentifierData::class.java) {

    class AdsIdentifierViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun bindView(
        item: AdsIdentifierData,
        holder: AdsIdentifierViewHolder?
    ) {
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): AdsIdentifierViewHolder {
        val view = View(parent.context)
        // The height comes from the dimen_0 resource and the width matches the parent.
        // RecyclerView.LayoutParams are set directly because the view is built in code, not
        // inflated.
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
        )

        return AdsIdentifierViewHolder(view)
    }

}
