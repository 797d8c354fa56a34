/*
 * Builds the recycler view holder for MemberRefundHeaderData rows: it creates a
 * MembershipRefundHeaderView that fills the parent's width and wraps its content height. It passes
 * that same view as both arguments of BaseDataViewHolder.
 */
package com.application.zomato.red.screens.cancelmembership.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class MembershipRefundHeaderRenderer : ViewWidthRenderer<MemberRefundHeaderData>(
    MemberRefundHeaderData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<MemberRefundHeaderData> {
        val headerView = MembershipRefundHeaderView(parent.context)
        headerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return BaseDataViewHolder(headerView, headerView)
    }
}
