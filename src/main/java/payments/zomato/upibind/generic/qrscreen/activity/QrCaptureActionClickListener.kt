/*
 * Dispatches button clicks on the QR capture screen to the activity or its view model, chosen by
 * the constructor's type code.
 */
package payments.zomato.upibind.generic.qrscreen.activity

import android.text.TextUtils
import android.view.View

import com.zomato.android.zcommons.utils.SoftKeyboardHelper
import com.zomato.crystal.data.ResourceHelper

import payments.npci.UpiPaymentsFlowType

/**
 * Type 0 expands the sheet, type 1 refreshes the page data,
 * any other type submits the entered VPA.
 */
class QrCaptureActionClickListener(val activity: QrCaptureActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> activity.expandSheet()
            1 -> activity.viewModel?.refreshPageData()
            else -> {
                // The click is tracked before the field is checked, so an empty submission is
                // still recorded.
                ResourceHelper.logger?.getTrackingProvider()?.trackClick(activity.expandedSheetButton?.button?.currentData)
                val vpa = activity.expandedEditView?.editText?.text
                // Null or empty text ends here, leaving the keyboard open and nothing submitted.
                if (!TextUtils.isEmpty(vpa)) {
                    activity.viewModel?.submitScannedData(null, vpa.toString(), UpiPaymentsFlowType.PAY_VIA_VPA)
                    SoftKeyboardHelper.hideKeyboardFromActivity(activity)
                }
            }
        }
    }
}
