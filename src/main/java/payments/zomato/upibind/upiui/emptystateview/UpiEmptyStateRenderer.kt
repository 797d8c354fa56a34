/*
 * Maps UpiEmptyStateData items to view holders, building a new UpiEmptyStateView for each holder
 * that serves as both its item view and its data setter.
 */
package payments.zomato.upibind.upiui.emptystateview

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class UpiEmptyStateRenderer : ViewWidthRenderer<UpiEmptyStateData>(
    UpiEmptyStateData::class.java
) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<UpiEmptyStateData> {
        val context = parent.context
        val view = UpiEmptyStateView(context)
        return BaseDataViewHolder(view, view)
    }
}
