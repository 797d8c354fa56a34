/*
 * Places the current suborder as an extension on the view model. It shows progress through the
 * repo, builds the request params, sends them through the fetcher on the IO dispatcher, and then
 * branches on the reply. On success it clears the selected items and the saved dine cart matching
 * repo.resId, then posts a table-review model built from the deeplink postback params. Any other
 * status maps result.code to a dialog, a blocker or a toast, and the call then ends by throwing.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DialogActionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DineSuborderCartViewModelImpl.placeOrder() {
    // Progress is requested before the params are built, so it covers the whole round trip.
    repo.handleActionRequest(DineSuborderCartAction.ShowProgressAction)
    val requestParams = buildRequestParams(null)
    // withContext suspends the caller until fetcher.placeOrder finishes on the IO pool; the reply
    // is then handled back on the caller's context.
    val result = withContext(Dispatchers.IO) {
        fetcher.placeOrder(requestParams)
    }
    // The flag is reset before the status check, so both branches see it as false.
    isPlacingOrder = false
    // Only the exact string "success" counts; any other status value takes the failure path.
    if (result.status == "success")  {
        repo.selectedItems.clear()
        DineUtils.clearSavedDineCartIfMatches(repo.resId)
        tableReviewLD.postValue(DineTableReviewInitModel(queryMap = repo.deeplinkPostbackParams))
        return
    } else {
        // Every failure shows its dialog (or blocker / toast) and then ends the call with an exception
        when (result.code) {
            // Code 2 shows a non-cancellable OK dialog. Its first callback runs editTSBRequest()
            // and its second does nothing.
            2 -> {
                val data = AlertActionData(
                    message = result.message,
                    postivedialogActionItem = DialogActionItem(text = ResourceHelper.getString(R.string.ok)),
                    cancellable = false
                )

                errorDialogLD.postValue(
                    DineSuborderCartErrorDialogData(
                        data,
                        { editTSBRequest() },
                        { },
                    )
                )
            }

            // Codes 3 and 4 share one dialog whose first callback leaves the screen.
            4, 3 -> {

                errorDialogLD.postValue(
                    DineSuborderCartErrorDialogData(
                        AlertActionData(
                            postivedialogActionItem = DialogActionItem(text = ResourceHelper.getString(R.string.ok)),
                            message = result.message,
                            cancellable = false,
                        ),
                        {
                            exitScreen()
                        },
                        { },
                    )
                )

            }

            // Codes 6, 7 and 9 post only the alert data, with no callbacks passed.
            6, 7, 9 -> {

                errorDialogLD.postValue(
                    DineSuborderCartErrorDialogData(
                        AlertActionData(
                            postivedialogActionItem = DialogActionItem(text = ResourceHelper.getString(R.string.ok)),
                            message = result.message,
                            cancellable = false,
                        )
                    )
                )

            }

            // Code 11 adds a Cancel button. The first callback retries through
            // placeOrderRequest(true), and the second does nothing.
            11 -> {
                errorDialogLD.postValue(
                    DineSuborderCartErrorDialogData(
                        AlertActionData(
                            postivedialogActionItem = DialogActionItem(text = ResourceHelper.getString(R.string.ok)),
                            negativedialogActionItem = DialogActionItem(text = ResourceHelper.getString(R.string.cancel)),
                            message = result.message,
                            cancellable = false,
                        ),
                        {
                            placeOrderRequest(true)
                        },
                        { },
                    )
                )
            }

            // Code 15 calls exitScreen() from both callbacks, so either choice leaves the screen.
            15 -> {
                errorDialogLD.postValue(
                    DineSuborderCartErrorDialogData(
                        AlertActionData(
                            postivedialogActionItem = DialogActionItem(text = ResourceHelper.getString(R.string.ok)),
                            message = result.message,
                            cancellable = false,
                        ),
                        {
                            exitScreen()
                        },
                        {
                            exitScreen()
                        },
                    )
                )
            }

            else -> {
                // For any other code, blocker data is handled if present; otherwise the generic
                // order-failure toast is posted.
                result.blockerData?.let { blockerData ->
                    handleBlocker(blockerData)
                } ?: run {
                    showToast.postValue(
                        ResourceHelper.getString(R.string.order_place_error_msg)
                    )
                }
            }
        }
        // The throw comes after posting, so the dialog or toast is already queued when the caller
        // receives an exception carrying result.message.
        throw Exception(result.message)
    }
}
