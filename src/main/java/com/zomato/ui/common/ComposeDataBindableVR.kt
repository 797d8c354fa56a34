/*
 * Renders recycler items of one data class through a composable. Each view holder wraps a bare
 * ComposeView, and binding an item replaces that view's content with composable(item).
 * Registration pairs a data class with its composable.
 */
package com.zomato.ui.common

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ComposeDataBindableVR<DATA : UniversalRvData>(
    clazz: Class<DATA>,
    val composable: @Composable (DATA) -> Unit
) : ViewWidthRenderer<DATA>(clazz) {

    /**
     * clazz is Class<out DATA>, so a subtype's class can be registered against a composable that
     * takes the base type.
     */
    class Registration<DATA : UniversalRvData>(
        val clazz: Class<out DATA>,
        val composable: @Composable (DATA) -> Unit
    )

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<DATA> {
        return ComposeView(parent.context).let {
            BaseDataViewHolder<DATA>(
                it,
                ComposeDataBinder(it, this)
            )
        }
    }

    private inner class ComposeDataBinder(
        private val view: ComposeView,
        val BaseVR: ComposeDataBindableVR<DATA>
    ) : DataSetter<DATA> {

        override fun setData(item: DATA?) {
            // A null item leaves the ComposeView's earlier content in place, so a recycled holder
            // keeps showing its previous item.
            if (item != null) {
                view.setContent {
                    BaseVR.composable(item)
                }
            }

        }
    }

}
