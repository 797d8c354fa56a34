package com.daldelia.quickdelivery.base.rv.updater

import com.daldelia.quickdelivery.base.action.blinkitaction.actionDataModels.QdInsertWidgetActionData
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

// Runs an "insert_widget" action: builds the action's widgets into rows and puts them next to the
// row of the widget the action names, then scrolls to the first inserted row.
class InsertWidgetUpdater(
    private val actionItemData: ActionItemData?,
    private val scrollToPositionListener: ScrollToPositionListener,
) {

    interface ScrollToPositionListener {
        fun scrollToPosition(position: Int)
    }

    /**
     * Nothing is inserted when the action carries no widgets or no row of the adapter has the
     * widget id. Rows are matched by their identification id, compared as a string.
     */
    fun update(adapter: UniversalAdapter) {
        val actionData = actionItemData?.actionData as? QdInsertWidgetActionData ?: return
        val widgetId = actionData.widgetId?.toString() ?: return
        val rows = WidgetRvFactory.createItems(actionData.objects.orEmpty())
        if (rows.isEmpty()) return

        val anchor = adapter.items.indexOfFirst {
            (it as? IdentificationProvider)?.identificationData?.id == widgetId
        }
        if (anchor < 0) return

        // "before" puts the rows in front of the named widget; any other value after it.
        val position = if (actionData.insertPosition == INSERT_BEFORE) anchor else anchor + 1
        adapter.insertItems(position, rows)
        scrollToPositionListener.scrollToPosition(position)
    }

    companion object {
        private const val INSERT_BEFORE = "before"
    }
}
