/*
 * Builds list rows for CancellationPolicyData items, with each new view holder wrapping a fresh
 * CancellationPolicyView.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CancellationPolicyRenderer(
    spanCount: Int = 1
) : ViewWidthRenderer<CancellationPolicyData>(CancellationPolicyData::class.java, spanCount) {

    /**
     * The same view fills both holder arguments because it also implements DataSetter, so it
     * receives each bound CancellationPolicyData.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<CancellationPolicyData> {
        val view = CancellationPolicyView(parent.context)
        return BaseDataViewHolder(view, view)
    }

}
