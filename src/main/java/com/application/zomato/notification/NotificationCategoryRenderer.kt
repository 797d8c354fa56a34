/*
 * Supplies the recycler adapter with holders for notification category rows. Each holder wraps a
 * new NotificationCategoryView that gets this renderer's callback, so toggle changes from every
 * row reach the same NotificationPrefsCallback.
 */
package com.application.zomato.notification

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.notification.data.NotificationPrefsCategoryData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class NotificationCategoryRenderer(
    private val interaction: NotificationPrefsCallback?,
    viewType: Int = 1,
) : ViewWidthRenderer<NotificationPrefsCategoryData>(NotificationPrefsCategoryData::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<NotificationPrefsCategoryData> {
        val view =  NotificationCategoryView(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view is passed twice: it is the row's view and, as a DataSetter, it also takes
        // each bound item.
        return BaseDataViewHolder(view, view)
    }
}
