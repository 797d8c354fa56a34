/*
 * Declares what the table review screen offers its UI: an observable page model and header text,
 * event streams for bottom sheets, image-text snippets, action items and alerts, and calls for
 * refreshing, call-server state changes, strip and action-item clicks, alerts, sub-order header
 * edits and item removal.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.text.ZTextData

import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

import kotlin.Pair

interface DineTableReviewView {
    val pageModel: LiveData<DineTableReviewPageModel>
    /**
     * Each event stream allows null values, so observers must handle them.
     */
    fun getBottomSheetEvents(): SingleEventLiveData<ZDineBottomSheetData?>
    fun getImageTextSnippetEvents(): SingleEventLiveData<Pair<Int, ZV2ImageTextSnippetDataType7>?>
    fun getActionItemEvents(): SingleEventLiveData<ActionItemData?>
    fun getAlertActionEvents(): SingleEventLiveData<AlertActionData?>
    fun refreshPage()
    val stateHolder: LiveData<Pair<ZTextData, ZTextData>>
    fun onCallServerStateChanged(state: CallServerStates?)
    /**
     * Passes the footer count together with the clicked action and the strip data it came from.
     */
    fun onActionBarStripClicked(footerCount: Int, actionItem: ActionItemData?, dineTableReviewFooterData: ZActionBarStripData?)
    fun showAlert(positiveStateId: String?, alertActionData: AlertActionData?)
    fun updateSubOrderHeader(data: ZDineMenuSubOrderHeaderData?, position: Int, isDelete: Boolean)
    fun removeItemAt(position: Int)
    fun onActionItemClick(actionItem: ActionItemData?)
}
