/*
 * Turns the raw result of the bottom sheet's network fetch into view model state. A success goes
 * through Gson into a BottomSheetResponse, whose data feeds the UpiGenericBottomSheetVMImpl's
 * LiveData fields and replaces its bottomSheetData. A failure or a payload that cannot be parsed
 * instead stops loading and keeps the overlay shown.
 */
package payments.zomato.upibind.generic.bottomsheet.viewmodel

import com.application.zomato.R
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.ResponseCallback as NetworkResponseCallback
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.library.zomato.ordering.utils.SnippetUtils
import payments.zomato.upibind.generic.bottomsheet.data.BottomSheetResponse
import payments.zomato.upibind.generic.bottomsheet.data.UpiGenericBottomSheetData
import payments.zomato.upibind.utils.ExceptionTracker

class ResponseCallback constructor (
    private val viewModel: UpiGenericBottomSheetVMImpl
) : NetworkResponseCallback<Any?> {
    /**
     * Does not report the error; it only sets the failure state.
     */
    override fun onFailure(e: Throwable?) {
        viewModel.loading.value = false
        viewModel.overlay.value = true
    }

    /**
     * Clears the overlay first; only the parse-failure branch below turns it back on.
     */
    override fun onSuccess(response: Any?) {
        viewModel.overlay.value = false
        val type = ResponseTypeToken().type
        // The Any? response is written to a JSON tree and read back through ResponseTypeToken. A
        // null or non-object payload makes asJsonObject throw, so the catch reports it and yields
        // null.
        val bottomSheetResponse: BottomSheetResponse<*>? = try {
            val gson = GsonHelper.getGson("upi_network")
            gson.fromJson(
                gson.toJsonTree(response).asJsonObject,
                type
            )
        } catch (e: java.lang.Exception) {
            ExceptionTracker.reportException(e, null)
            null
        }
        if (bottomSheetResponse != null) {
            val items = SnippetUtils.convertSnippetList(
                (bottomSheetResponse.response as UpiGenericBottomSheetData?)?.items
            )
            // These flags read the fetched data, which replaces bottomSheetData a few lines below.
            if ((bottomSheetResponse.response as UpiGenericBottomSheetData?)?.bottomButton != null) viewModel.bottomButtonExists = true
            if ((bottomSheetResponse.response as UpiGenericBottomSheetData?)?.bottomButton2 != null) viewModel.bottomButton2Exists = true
            viewModel.pageContent.value = items
            // The header is read after this assignment, so it comes from the fetched data.
            viewModel.bottomSheetData =
                bottomSheetResponse.response as UpiGenericBottomSheetData?
            viewModel.header.value = viewModel.bottomSheetData?.header
            (bottomSheetResponse.response as UpiGenericBottomSheetData?)?.orientation?.let {
                // Only the exact strings "VERTICAL" (1) and "HORIZONTAL" (0) change orientation;
                // any other or null value keeps the previous one.
                when (it) {
                    "VERTICAL" -> {
                        viewModel.orientation.value = 1
                    }
                    "HORIZONTAL" -> {
                        viewModel.orientation.value = 0
                    }
                }
            }

            viewModel.bottomButton.value =
                (bottomSheetResponse.response as UpiGenericBottomSheetData?)?.bottomButton
            viewModel.bottomButton2.value =
                (bottomSheetResponse.response as UpiGenericBottomSheetData?)?.bottomButton2
            viewModel.snackBarData.value =
                (bottomSheetResponse.response as UpiGenericBottomSheetData?)?.snackBarData
            viewModel.bottomText.value = ZTextData.create(
                22,
                viewModel.bottomSheetData?.bottomText,
                colorId =  R.color.sushi_red_500
            )
            // Sends page_success at most once per data object; see trackImpression.
            viewModel.trackImpression(bottomSheetResponse.response as BaseTrackingData?)
        } else {
            viewModel.loading.value = false
            viewModel.overlay.value = true
        }
    }
}
